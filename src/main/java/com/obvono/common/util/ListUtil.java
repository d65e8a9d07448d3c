/*
 * Static list helpers driven by small callback interfaces: filtering by value and index, in-place
 * removal, mapping, per-element mutation, grouping by id and unboxing. Helpers that return a
 * collection build a new one, and only filterInPlace removes from the list it is given.
 */
package com.obvono.common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ListUtil {

    private ListUtil() {
    }

    public static <T> List<T> filter(List<T> objects, Predicate<T> predicate) {
        List<T> result = new ArrayList<T>();
        for (int i = 0; i < objects.size(); i++) {
            T object = objects.get(i);
            if (predicate.apply(object, i)) {
                result.add(object);
            }
        }

        return result;
    }

    /**
     * Removes each element whose predicate result equals negate, so false keeps matches and true
     * keeps non-matches. The index counts removed elements too, so it is the element's original
     * position. The list's iterator must support remove.
     */
    public static <T> void filterInPlace(List<T> objects, boolean negate, Predicate<T> predicate) {
        Iterator<T> iterator = objects.iterator();
        for (int i = 0; iterator.hasNext(); i++) {
            T object = iterator.next();
            if (predicate.apply(object, i) == negate) {
                iterator.remove();
            }
        }
    }

    /**
     * Runs the predicate over the whole list before taking the first hit, so it never stops early;
     * returns null when nothing matches.
     */
    public static <T> T findFirstFiltered(List<T> objects, Predicate<T> predicate) {
        List<T> filtered = ListUtil.filter(objects, predicate);
        if (filtered == null || filtered.isEmpty()) return null;

        return filtered.get(0);
    }

    public static <T> void mutate(List<T> objects, Mutation<T> mutation) {
        for (T object : objects) {
            mutation.mutate(object);
        }
    }

    public static <T, R> List<R> transform(List<T> objects, Transformation<T, R> transformation) {
        return transform(objects, transformation, false);
    }

    public static <T, R> List<R> transform(List<T> objects, Transformation<T, R> transformation, boolean ignoreNulls) {
        List<R> result = new ArrayList<R>(objects.size());
        for (T object : objects) {
            R transformed = transformation.transform(object);

            // With ignoreNulls the result can be shorter than the input.
            if (ignoreNulls && transformed == null) continue;

            result.add(transformed);
        }
        return result;
    }

    public static <T> T safeGet(List<T> list, int index) {
        // Out-of-range indexes, including negatives, give null instead of an exception; a null
        // element at a valid index also gives null.
        return index >= 0 & index < list.size() ? list.get(index) : null;
    }

    /**
     * Groups objects by id, keeping input order within each group. A null list gives an empty map,
     * and objects whose id is null share the null key.
     */
    public static <T> Map<Long, List<T>> buildIdToObjectMap(List<T> objects, IdProvider<T> idProvider) {
        Map<Long, List<T>> result = new HashMap<>();
        if (objects != null) {
            for (T object : objects) {
                Long id = idProvider.getId(object);
                List<T> collection = result.get(id);
                if (collection == null) {
                    collection = new ArrayList<>();
                }
                collection.add(object);
                result.put(id, collection);
            }
        }
        return result;
    }

    public static long[] toArray(List<Long> list) {
        long[] result = new long[list.size()];
        int i = 0;
        for (Long aLong : list) {
            // Unboxing throws NullPointerException if the list holds a null.
            result[i++] = aLong;
        }
        return result;
    }

    public interface Predicate<T> {

        public boolean apply(T object, int i);
    }

    public interface Transformation<T, R> {

        public R transform(T object);
    }

    public interface Mutation<T> {

        public void mutate(T object);
    }

    public interface IdProvider<T> {

        public Long getId(T object);
    }

}
