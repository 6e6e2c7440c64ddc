/*
 * Adds nothing to MessageMapper; the Bundle and Intent extractors implement it.
 */
package app.extras;

public interface ExtraConverter<T> extends mapper.MessageMapper<T> {

}
