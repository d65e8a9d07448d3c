/*
 * Classifies session members: isMe treats a non-empty access URL as the current user's own entry,
 * and isMonitorOrRecorder checks the monitor flag or the Recorder role mapped from the stored
 * integer.
 */
package com.obvono.common.data.util;

import com.obvono.common.data.VtopSessionMember;
import com.obvono.common.util.StringUtil;

public class VtopSessionMemberUtil {

    public static boolean isMe(VtopSessionMember vtopSessionMember) {
        return !StringUtil.isEmpty(vtopSessionMember.getAccessUrl());
    }

    public static boolean isMonitorOrRecorder(VtopSessionMember vtopSessionMember) {
        return vtopSessionMember != null && (vtopSessionMember.getMonitor() || Role.roleForIntegerValue(vtopSessionMember.getRole()) == Role.Recorder);
    }

    public enum Role {
        Tutor(0),
        Student(1),
        Client(2),
        TechSupport(3),
        Recorder(4);

        Role(int value) {
            this.value = value;
        }

        private final int value;

        /**
         * Linear search over values(); a null or unlisted number such as 7 gives null, while 4
         * gives Recorder.
         */
        public static Role roleForIntegerValue(Integer value) {
            if (value != null) {
                for (Role r : Role.values()) {
                    if (r.getValue() == value) {
                        return r;
                    }
                }
            }
            return null;
        }

        public int getValue() {
            return value;
        }
    }
}
