/*
 * Describes how a preference action row behaves. Plain is a shared stateless singleton, while
 * WithSwitch carries a mutable checked flag and compares by that flag.
 */
package app.preferences;

public interface ActionState {

    /**
     * Plain does not override equals, so comparisons fall back to identity; always use INSTANCE so
     * that equal states compare equal.
     */
    public static final class Plain implements ActionState {
        public static final ActionState.Plain INSTANCE = new Plain();
    }

    /**
     * checked is public and mutable, and equals and hashCode both read it. Changing it while the
     * instance sits in a hash-based collection leaves it under the wrong hash.
     */
    public static final class WithSwitch implements ActionState {
        public boolean checked;

        public WithSwitch(boolean z) {
            this.checked = z;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionState.WithSwitch)) {
                return false;
            }
            return this.checked == ((ActionState.WithSwitch) obj).checked;
        }

        /**
         * Returns 1 when checked and 0 otherwise.
         */
        public final int hashCode() {
            boolean z = this.checked;
            if (z) {
                return 1;
            }
            return 0;
        }

        public final String toString() {
            StringBuilder builder = new StringBuilder("WithSwitch(checked=");
            builder.append(this.checked);
            builder.append(')');
            return builder.toString();
        }
    }
}
