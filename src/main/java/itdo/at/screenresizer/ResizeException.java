/*
 * Checked exception that carries only a message, with no cause or extra state.
 */
package itdo.at.screenresizer;

public final class ResizeException extends Exception {
    public ResizeException(String message) {
        super(message);
    }
}
