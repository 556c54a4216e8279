// Stand-in for IntelliJ's JBIterable: only from, append and iteration, which the project calls.
package com.intellij.util.containers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JBIterable<E> implements Iterable<E> {
  private final List<E> myItems = new ArrayList<>();

  public static <E> JBIterable<E> from(Iterable<? extends E> items) {
    return new JBIterable<E>().append(items);
  }

  /**
   * Copies items now, unlike IntelliJ's JBIterable, which appends lazily without copying.
   */
  public JBIterable<E> append(Iterable<? extends E> items) {
    JBIterable<E> result = new JBIterable<>();
    result.myItems.addAll(myItems);
    items.forEach(result.myItems::add);
    return result;
  }

  @Override
  public Iterator<E> iterator() {
    return myItems.iterator();
  }
}
