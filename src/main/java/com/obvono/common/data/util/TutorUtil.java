package com.obvono.common.data.util;

import com.obvono.common.data.Subject;
import com.obvono.common.data.Tutor;
import com.obvono.common.data.TutorSubject;
import com.obvono.common.util.ListUtil;
import com.obvono.common.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Subject ordering for tutor screens: the list screen sorts by sortCol then display name, and the
 * profile screen by display name only.
 */
public class TutorUtil {
	private static final Comparator<Subject> orderBySortColAndDisplayName = TutorUtil::compareSortColThenDisplayName;
	private static final Comparator<Subject> orderByDisplayName = TutorUtil::compareByDisplayName;

	/**
	 * Returns the first subject with that id, or null when none matches.
	 */
	private static Subject findSubjectSubjectList(final long subjectId, List<Subject> list) {
		Subject matchingSubject = null;
		for (Subject subject : list) {
			if (subject.getSubjectId() == subjectId) {
				matchingSubject = subject;
				break;
			}
		}
		return matchingSubject;
	}

	public static String getDisplayName(Tutor tutor) {
		return tutor == null ? "" : StringUtil.displayName(tutor.getDisplayName(), tutor.getFirstName(), tutor.getLastName());
	}

	public static String getFullName(Tutor tutor) {
		return tutor == null ? "" : StringUtil.fullName(tutor.getFirstName(), tutor.getLastName());
	}

	/**
	 * A null tutor throws; a null subject list gives an empty list. Null subjects inside are added
	 * as they are.
	 */
	private static List<Subject> getSubjects(Tutor tutor) {
		List<Subject> subjects = new ArrayList<>();
		if (tutor.getTutorSubjects() != null) {
			for (TutorSubject tutorSubject : tutor.getTutorSubjects()) {
				subjects.add(tutorSubject.getSubject());
			}
		}
		return subjects;
	}

	/**
	 * With a preferred id, that subject is pulled out and placed first, and the rest are sorted.
	 * If the tutor lacks it, the result is just the sorted rest.
	 */
	public static List<Subject> getSubjectsForTutorListScreen(Tutor tutor, final Long preferredSubjectId) {
		List<Subject> subjects = getSubjects(tutor);
		// reorder to show preferred subject first then sort the remaining.
		if (preferredSubjectId != null) {
			// The preferred id is unboxed on each compare, so this filter matches by value.
			List<Subject> filtered = ListUtil.filter(subjects, (subject, index) -> isNotSubjectId(preferredSubjectId, subject));
			Subject specialSubject = findSubjectSubjectList(preferredSubjectId, subjects);
			Collections.sort(filtered, orderBySortColAndDisplayName);

			if (specialSubject != null) {
				filtered.add(0, specialSubject);
			}

			subjects = filtered;
		}
		else {
			Collections.sort(subjects, orderBySortColAndDisplayName);
		}
		return subjects;
	}

	public static List<Subject> getSubjectsForTutorProfileScreen(Tutor tutor) {
		List<Subject> subjects = getSubjects(tutor);
		Collections.sort(subjects, orderByDisplayName);
		return subjects;
	}

	/**
	 * The tutor list screen's subject filter: keeps every subject but the preferred one; the index
	 * is not used.
	 */
	public static boolean filterSubject(final Long preferredSubjectId, Subject subject, int index) {
		return isNotSubjectId(preferredSubjectId, subject);
	}

	private TutorUtil() {
	}

	/**
	 * Lower sortCol comes first; equal values fall back to display name, so ties stay ordered in a
	 * stable way.
	 */
	private static int compareSortColThenDisplayName(Subject left, Subject right) {
		if (left.getSortCol() < right.getSortCol()) {
			return -1;
		}
		if (left.getSortCol() > right.getSortCol()) {
			return 1;
		}
		return compareByDisplayName(left, right);
	}

	/**
	 * Case-sensitive, and a null display name throws.
	 */
	private static int compareByDisplayName(Subject left, Subject right) {
		return left.getDisplayName().compareTo(right.getDisplayName());
	}

	private static boolean isNotSubjectId(final Long subjectId, Subject subject) {
		return subject.getSubjectId() != subjectId;
	}
}
