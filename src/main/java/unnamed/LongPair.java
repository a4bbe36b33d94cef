/*
 * Plain mutable holder for two long values, with package-private fields and no behavior.
 */
package unnamed;

final class LongPair {
    long first;
    long second;
}
