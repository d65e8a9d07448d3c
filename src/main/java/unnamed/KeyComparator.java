/*
 * Orders objects by one rule chosen by the kind given at construction, casting both arguments to
 * the type that rule expects. Kinds 0 and 1 compare subjects through two TutorUtil helpers, kind 2
 * compares pairs through StringUtil.compareByIndex, kind 3 compares tutors by gallery rank, and
 * kind 4 compares subject nodes by parent id and then name. An argument of the wrong type throws
 * ClassCastException.
 */
package unnamed;

import android.util.Pair;

import com.obvono.common.data.Subject;
import com.obvono.common.data.SubjectNode;
import com.obvono.common.data.Tutor;
import com.obvono.common.data.util.TutorUtil;
import com.obvono.common.util.StringUtil;

import java.lang.reflect.Field;
import java.util.Comparator;


public final class KeyComparator implements Comparator {
   public final int kind;

   public KeyComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch (this.kind) {
         case 0:
            Subject subject1 = (Subject) first;
            Subject subject2 = (Subject) second;
            return TutorUtil.compareSortColThenDisplayName(subject1, subject2);
         case 1:
            Subject namedSubject1 = (Subject) first;
            Subject namedSubject2 = (Subject) second;
            return TutorUtil.compareByDisplayName(namedSubject1, namedSubject2);
         case 2:
            Pair pair1 = (Pair) first;
            Pair pair2 = (Pair) second;
            return StringUtil.compareByIndex(pair1, pair2);
         case 3:
            Tutor tutor1 = (Tutor) first;
            Tutor tutor2 = (Tutor) second;
            // The rank difference is the result, so lower ranks sort first: ranks 3 and 5 give -2.
            return (int) (tutor1.getGalleryRank() - tutor2.getGalleryRank());
         case 4:
            SubjectNode node1 = (SubjectNode) first;
            SubjectNode node2 = (SubjectNode) second;
            // Only the sign of the parent id difference is returned, so parents 4 and 9 give -1
            // before any name is read; equal parents fall back to plain String ordering of the
            // names.
            long diff = node1.getParentId() - node2.getParentId();
            if (diff > 0) return 1;
            if (diff < 0) return -1;
            int comparison = node1.getName().compareTo(node2.getName());
            return comparison;
         default:
            // Any kind other than 0 to 4 compares Field objects by name, as Mockito's SuperTypesLastSorter does.
            return ((Field) first).getName().compareTo(((Field) second).getName());
      }
   }
}
