package app.text;

/**
 * Abstract holder of a single text value; subclasses decide where the text is stored.
 */
public abstract class TextHolder {

    public abstract void setText(String text);

    public abstract String getText();

    /** Stores the text; the same as setting it. */
    public void save(String text) {
        setText(text);
    }

}
