package elvemex;

/**
 * Hilt_ElveMexFragment casts its generated component to this type and calls initialize
 * once per instance.
 */
public interface Initializable {
    void initialize();
}
