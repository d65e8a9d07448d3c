/*
 * Reads and writes list-valued message fields by raw field offset, swapping in a writable list
 * before changes and a read-only one when the message is frozen. mutableListAt is the shared step:
 * mergeFrom and getMutable go through it so the list they then change is writable, and
 * makeImmutable reverses that. Each method expects the field to already hold a non-null list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldAccessor extends ListFieldHandler {

    /**
     * The runtime class of the JDK's unmodifiable wrapper, used to spot lists earlier frozen by
     * makeImmutable's fallback branch.
     */
    public static final Class unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    /**
     * An empty list is replaced with a new one of capacity listSize; a non-empty read-only list is
     * copied into one with room for listSize more, so 3 elements and listSize 10 give capacity 13;
     * writable lists are returned as they are.
     */
    public static List mutableListAt(int listSize, long fieldOffset, Object message) {
        List list = (List) UnsafeAccess.getObject(message, fieldOffset);
        if (list.isEmpty()) {
            if (list instanceof LazyTextList) {
                list = new LazyTextArrayList(listSize);
            } else if ((list instanceof Sealable) && (list instanceof ProtoList)) {
                list = ((ProtoList) list).withCapacity(listSize);
            } else {
                list = new ArrayList(listSize);
            }

            // Stored back so later reads of the field see the very list the caller fills.
            UnsafeAccess.putObject(fieldOffset, message, list);
        } else {
            AbstractList copiedList;
            if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
                copiedList = new ArrayList(list.size() + listSize);
                copiedList.addAll(list);
                list = copiedList;
                UnsafeAccess.putObject(fieldOffset, message, copiedList);
            } else if (list instanceof UnmodifiableTextList) {
                copiedList = new LazyTextArrayList(list.size() + listSize);
                copiedList.addAll((UnmodifiableTextList) list);
                list = copiedList;
                UnsafeAccess.putObject(fieldOffset, message, list);
            } else if (list instanceof Sealable && list instanceof ProtoList) {
                ProtoList protobufList = (ProtoList) list;
                // A sealed proto list is rebuilt only when frozen; a mutable one stays in place
                // and is filled directly.
                if (!((ArrayListBase) protobufList).isMutable) {
                    list = protobufList.withCapacity(list.size() + listSize);
                    UnsafeAccess.putObject(fieldOffset, message, list);
                }
            }
        }

        return list;
    }

    @Override
    public final void makeImmutable(Object message, long fieldOffset) {
        List list = (List) UnsafeAccess.getObject(message, fieldOffset);
        if (list instanceof LazyTextList) {
            list = ((LazyTextList) list).unmodifiableView();
        } else {
            if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
                return;
            }

            if (list instanceof Sealable && list instanceof ProtoList) {
                ProtoList protoList = (ProtoList) list;
                // Proto lists are frozen in place by clearing the flag, so the same object stays
                // in the field and nothing is written back.
                if (((ArrayListBase) protoList).isMutable) {
                    ((ArrayListBase) protoList).isMutable = false;
                }

                return;
            }

            list = Collections.unmodifiableList(list);
        }
        UnsafeAccess.putObject(fieldOffset, message, list);
    }

    @Override
    public final void mergeFrom(long fieldOffset, Object target, Object source) {
        // A non-empty target gets the source's elements appended, so [x] plus [a] gives [x, a]; an
        // empty target is set to the source's own list object, leaving both messages sharing it.
        List sourceList = (List) UnsafeAccess.getObject(source, fieldOffset);
        List targetList = mutableListAt(sourceList.size(), fieldOffset, target);

        int targetSize = targetList.size();
        int sourceSize = sourceList.size();
        if (targetSize > 0 && sourceSize > 0) {
            targetList.addAll(sourceList);
        }

        if (targetSize > 0) {
            sourceList = targetList;
        }

        UnsafeAccess.putObject(fieldOffset, target, sourceList);
    }

    @Override
    public final List getMutable(Object message, long fieldOffset) {
        // 10 is the starting capacity used only when the field is empty.
        return mutableListAt(10, fieldOffset, message);
    }
}
