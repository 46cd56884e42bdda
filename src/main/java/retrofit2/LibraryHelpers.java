/*
 * Static pass-through helpers for JDK strings, locks, streams and exceptions; every method but
 * noOp forwards its arguments to one JDK constructor or call and returns the result, and the class
 * holds no state.
 */
package retrofit2;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.StringJoiner;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.StampedLock;
import java.util.stream.Stream;

/**
 * Contains implementations used by the library
 */
public final class LibraryHelpers {
  public static UncheckedIOException uncheckedIoException(IOException e) {
    return new UncheckedIOException(e);
  }

  public static String joinerToString(StringJoiner joiner) {
    return joiner.toString();
  }

  public static StringJoiner newStringJoiner(CharSequence delim, CharSequence prefix,
      CharSequence suffix) {
    return new StringJoiner(delim, prefix, suffix);
  }

  /**
   * Appends b's joined content, without b's prefix and suffix, into a, then returns a itself, so a
   * is changed.
   */
  public static StringJoiner mergeJoiners(StringJoiner a, StringJoiner b) {
    return a.merge(b);
  }

  /**
   * Returns a Lock view backed by s, so locking it takes s's read mode.
   */
  public static Lock asReadLock(StampedLock s) {
    return s.asReadLock();
  }

  public static StampedLock newStampedLock() {
    return new StampedLock();
  }

  /**
   * Passing an array makes the stream yield its elements.
   */
  public static Stream streamOf(Object[] objects) {
    return Stream.of(objects);
  }

  public static void noOp() {
    // NO-OP
  }

  public static Lock asWriteLock(StampedLock s) {
    return s.asWriteLock();
  }
}
