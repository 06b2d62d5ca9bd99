/*
 * Holds typed references to the views of the video-ident bottom sheet layout so callers reach each
 * child without their own lookups. The inflate overloads create the layout from
 * R.layout.sns_video_ident_bottom_sheet and pass its root to bind. bind resolves sixteen required
 * child ids one after another and builds the binding only when all of them are found. A missing id
 * stops binding with a NullPointerException that names that id's resource. The root view must be
 * an SNSBottomSheetView and is stored twice, as rootView and as root.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBottomSheetHandleView;
import com.ixrevan.sns.core.widget.SNSBottomSheetView;
import com.ixrevan.sns.core.widget.SNSImageView;
import com.ixrevan.sns.core.widget.SNSLinkButton;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSProgressBarView;
import com.ixrevan.sns.core.widget.SNSSecondaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle1TextView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSWarningView;

public final class SnsVideoIdentBottomSheetBinding implements ViewBinding {
    /**
     * The top-level sheet view that getRoot returns; it is the same object as root.
     */
    @NonNull
    public final SNSBottomSheetView rootView;

    @NonNull
    public final NestedScrollView bottomSheetScroll;

    @NonNull
    public final SNSBottomSheetHandleView dividerHandle;

    @NonNull
    public final SNSLinkButton linkButton;

    @NonNull
    public final SNSPrimaryButton primaryButton;

    @NonNull
    public final SNSSecondaryButton secondaryButton;

    @NonNull
    public final SNSLinkButton linkButton2;

    @NonNull
    public final LinearLayout documents;

    @NonNull
    public final SNSSubtitle1TextView labelView;

    @NonNull
    public final LinearLayout languageSection;

    @NonNull
    public final SNSSubtitle2TextView languageSectionTitle;

    @NonNull
    public final SNSImageView photo;

    @NonNull
    public final MaterialCardView photoPreview;

    @NonNull
    public final SNSSubtitle2TextView textView;

    @NonNull
    public final SNSSubtitle1TextView titleView;

    @NonNull
    public final SNSProgressBarView progressBar;

    @NonNull
    public final SNSWarningView warningView;

    @NonNull
    public final SNSBottomSheetView root;

    /**
     * Parameters arrive in the order bind resolves the views, not in the order the fields are
     * declared, so any direct caller must match arguments to this signature rather than to the
     * field list.
     */
    public SnsVideoIdentBottomSheetBinding(@NonNull SNSBottomSheetView rootView,
            @NonNull NestedScrollView bottomSheetScroll, @NonNull LinearLayout documents,
            @NonNull LinearLayout languageSection, @NonNull SNSLinkButton linkButton,
            @NonNull SNSPrimaryButton primaryButton, @NonNull SNSSecondaryButton secondaryButton,
            @NonNull SNSLinkButton linkButton2, @NonNull SNSBottomSheetHandleView dividerHandle,
            @NonNull SNSSubtitle1TextView labelView, @NonNull SNSSubtitle2TextView languageSectionTitle,
            @NonNull SNSImageView photo, @NonNull MaterialCardView photoPreview,
            @NonNull SNSSubtitle2TextView textView, @NonNull SNSSubtitle1TextView titleView,
            @NonNull SNSProgressBarView progressBar, @NonNull SNSWarningView warningView,
            @NonNull SNSBottomSheetView root) {
        this.rootView = rootView;
        this.bottomSheetScroll = bottomSheetScroll;
        this.dividerHandle = dividerHandle;
        this.linkButton = linkButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.linkButton2 = linkButton2;
        this.documents = documents;
        this.labelView = labelView;
        this.languageSection = languageSection;
        this.languageSectionTitle = languageSectionTitle;
        this.photo = photo;
        this.photoPreview = photoPreview;
        this.textView = textView;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.warningView = warningView;
        this.root = root;
    }

    @Override
    @NonNull
    public SNSBottomSheetView getRoot() {
        // Returns the sheet view that bind received, which inflate has already added to the parent
        // when asked to attach.
        return rootView;
    }

    @NonNull
    public static SnsVideoIdentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the returned root stays detached until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SnsVideoIdentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return the layout's own root
        // rather than the parent, so bind receives the sheet view; the parent only supplies layout
        // params. A true attachToParent therefore needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.sns_video_ident_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SnsVideoIdentBottomSheetBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message below.
        int id;
        // Lookups run in a fixed order, so when several views are missing the error names the
        // first one; for example, with both sns_title and sns_warning absent, the message reports
        // sns_title.
        missingId: {
            id = R.id.bottom_sheet_scroll;
            // findChildViewById searches the views under rootView and returns null when none
            // carries the id, which is the case each check below catches.
            NestedScrollView bottomSheetScroll = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetScroll == null) {
                break missingId;
            }

            id = R.id.documents;
            LinearLayout documents = ViewBindings.findChildViewById(rootView, id);
            if (documents == null) {
                break missingId;
            }

            id = R.id.language_section;
            LinearLayout languageSection = ViewBindings.findChildViewById(rootView, id);
            if (languageSection == null) {
                break missingId;
            }

            id = R.id.sns_button;
            SNSLinkButton linkButton = ViewBindings.findChildViewById(rootView, id);
            if (linkButton == null) {
                break missingId;
            }

            id = R.id.sns_button1;
            SNSPrimaryButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.sns_button2;
            SNSSecondaryButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.sns_button3;
            SNSLinkButton linkButton2 = ViewBindings.findChildViewById(rootView, id);
            if (linkButton2 == null) {
                break missingId;
            }

            id = R.id.sns_divider;
            SNSBottomSheetHandleView dividerHandle = ViewBindings.findChildViewById(rootView, id);
            if (dividerHandle == null) {
                break missingId;
            }

            id = R.id.sns_label;
            SNSSubtitle1TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.sns_language_section_title;
            SNSSubtitle2TextView languageSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (languageSectionTitle == null) {
                break missingId;
            }

            id = R.id.sns_photo;
            SNSImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.sns_photo_preview;
            MaterialCardView photoPreview = ViewBindings.findChildViewById(rootView, id);
            if (photoPreview == null) {
                break missingId;
            }

            id = R.id.sns_text;
            SNSSubtitle2TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.sns_title;
            SNSSubtitle1TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.sns_vi_bottom_progress_bar;
            SNSProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.sns_warning;
            SNSWarningView warningView = ViewBindings.findChildViewById(rootView, id);
            if (warningView == null) {
                break missingId;
            }

            // This cast runs only after every child has been found, and it throws
            // ClassCastException if the layout's root is not an SNSBottomSheetView.
            SNSBottomSheetView root = (SNSBottomSheetView) rootView;

            // rootView is cast again for the first argument, so the rootView and root fields end
            // up referring to the same view.
            return new SnsVideoIdentBottomSheetBinding((SNSBottomSheetView) rootView, bottomSheetScroll,
                    documents, languageSection, linkButton, primaryButton, secondaryButton, linkButton2,
                    dividerHandle, labelView, languageSectionTitle, photo, photoPreview, textView,
                    titleView, progressBar, warningView, root);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message shows which view is missing instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see this exception from inflate as well as from bind, since inflate always
        // finishes by calling bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
