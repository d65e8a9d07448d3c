/*
 * Shows the create-account upgrade prompt. It inflates the layout, checks that both buttons, the
 * label and the logo exist, and wraps them in a binding. It then wires both buttons to
 * UpgradeClickListener with different codes and styles the label so the free-account phrase
 * replaces %s in italics and the promoter accent colour. Showing the screen also offsets the
 * shared usage count by its own negative and sets the application's active flag.
 */
package com.obvono.learningtools.ui.activity;

import android.os.Bundle;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ViewFinder;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.ui.view.SvgImageView;
import com.obvono.common.util.StringUtil;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;

import androidx.core.content.ContextCompat;
import unnamed.TutorListBinding;
import unnamed.UpgradeClickListener;

public class CreateAccountActivity extends VTActivity {
    public static final int defaultFlag = 0;
    public TutorListBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the screen is already set when VTActivity's onCreate
        // runs.
        setCurrentScreen(AnalyticsEvent.Screen.UpgradeAccount);
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.activity_create_account, null, false);
        // missingId always names the view currently being looked up, so a failed check falls
        // through to the exception with that id; if only the logo is absent, the label branch sets
        // it to logo_image before falling out.
        int missingId = R.id.button_create_account;
        Button createAccountButton = (Button) ViewFinder.findChildViewById(view, R.id.button_create_account);
        if (createAccountButton != null) {
            missingId = R.id.button_not_now;
            Button notNowButton = (Button) ViewFinder.findChildViewById(view, R.id.button_not_now);
            if (notNowButton != null) {
                missingId = R.id.label_create_free;
                TextView labelCreateFree = (TextView) ViewFinder.findChildViewById(view, R.id.label_create_free);
                if (labelCreateFree != null) {
                    SvgImageView logoImage = (SvgImageView) ViewFinder.findChildViewById(view, R.id.logo_image);
                    if (logoImage != null) {
                        // Reached only when all four views exist; the cast assumes the layout root
                        // is a RelativeLayout.
                        RelativeLayout root = (RelativeLayout) view;
                        this.binding = new TutorListBinding(root, createAccountButton, notNowButton, labelCreateFree, logoImage, 8);
                        this.setContentView((View)this.binding.getRoot());
                        ((Button)this.binding.firstChild).setOnClickListener((View.OnClickListener)new UpgradeClickListener(this, 0));
                        ((Button)this.binding.secondChild).setOnClickListener((View.OnClickListener)new UpgradeClickListener(this, 1));
                        // Adds the negative of the current usageCount, which brings the count back
                        // to zero when addUsageCount adds its argument.
                        LearningToolsApplication.addUsageCount(-LearningToolsApplication.usageCount);
                        LearningToolsApplication.active = true;
                        ((TextView)this.findViewById(R.id.label_create_free)).setText(StringUtil.getStyledString((CharSequence)this.getString(R.string.label_create_free), new StringUtil.StyleReplacement[] { new StringUtil.StyleReplacement("%s", (CharSequence)this.getString(R.string.label_free_account), new CharacterStyle[] { new StyleSpan(2), new ForegroundColorSpan(ContextCompat.getColor(this, R.color.PromoterAccent)) }) }));
                        return;
                    }
                    missingId = R.id.logo_image;
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so a missing not-now button
        // reads as Missing required view with ID: <package>:id/button_not_now.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
