/*
 * Maps each other-language entry in tutor settings to its preferred language; null settings or a
 * null entry list give null, not an empty list.
 */
package com.obvono.common.data.util;

import com.obvono.common.data.PreferredLanguage;
import com.obvono.common.data.TutorSettings;
import com.obvono.common.data.TutorSettingsOtherLanguage;
import com.obvono.common.util.ListUtil;

import java.util.List;

public class TutorSettingsUtil {

    public static List<PreferredLanguage> getOtherLanguages(TutorSettings settings) {
        return settings == null || settings.getTutorSettingsOtherLanguages() == null ?
                null :
                ListUtil.transform(settings.getTutorSettingsOtherLanguages(), TutorSettingsOtherLanguage::getPreferredLanguage);
    }
}
