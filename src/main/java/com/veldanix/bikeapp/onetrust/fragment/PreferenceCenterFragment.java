/*
 * Shows a full-height bottom sheet where the user reviews consent categories from the headless
 * consent SDK and then accepts all, rejects all or saves their choices. onCreate creates the SDK
 * handle and empty collections. onCreateView inflates the layout, wires the three buttons and
 * fills texts and colors from the SDK's DomainData and CommonData JSON. Each onResume rebuilds the
 * group tree: child groups are attached to their parent's SubGroups array, and a map from each
 * shown group to its child models feeds the expandable list adapter. The fromSettings flag and the
 * dismiss action live in static fields set by newInstance, so every instance shares them.
 */
package com.veldanix.bikeapp.onetrust.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.veldanix.R;
import com.renletra.profile.onetrust.InteractionListener;
import com.renletra.profile.onetrust.adapter.GroupsAdapter;
import com.renletra.profile.onetrust.models.GroupListModel;
import com.veldanix.bikeapp.ui.MainApplication;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreferenceCenterFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    BottomSheetBehavior behaviour;
    ExpandableListView expandableListView;
    FrameLayout bottomSheet;
    OTPublishersHeadlessSDK otPublishersHeadlessSDK;
    Button btnAllowAll, btnConfirmChoices, btnRejectAll;
    View btnRejectAllSpacer;
    TextView mainText, preferenceCenterPreferencesText, mainInfoText;
    SpannableString poweredBy, brand;
    SpannableStringBuilder builder;
    /**
     * Insertion-ordered map from each shown group's JSON object to its child models, or to null
     * when the group has no children; its order matches the positions expandAll opens.
     */
    LinkedHashMap<JSONObject, ArrayList<GroupListModel>> groupMap;
    /**
     * Reassigned to a fresh list for each parent group in parseGroups, so each map value is its
     * own list and the field ends up holding the last parent's children.
     */
    ArrayList<GroupListModel> groupArrayList;
    Context context;
    BottomSheetDialog bottomSheetDialog;
    InteractionListener interactionListener;

    private static final String TAG = "PreferenceCenterInBanner";
    /**
     * Static, so the value from newInstance is visible before onCreate; onCreate then overwrites
     * it from the arguments bundle.
     */
    private static Boolean fromSettings;

    private GroupsAdapter groupsAdapter;
    /**
     * Shared by all instances and replaced by each newInstance call; only the call's side effect
     * matters, since the returned value is ignored in dismiss.
     */
    private static Supplier onDismissAction;

    /**
     * The flag is stored both statically and in the arguments bundle; Boolean.TRUE.equals turns a
     * null flag into false in the bundle.
     */
    public static PreferenceCenterFragment newInstance(Boolean fromSettings, Supplier onDismissAction) {
        PreferenceCenterFragment.fromSettings = fromSettings;
        PreferenceCenterFragment fragment = new PreferenceCenterFragment();
        Bundle args = new Bundle();
        args.putBoolean("fromSettings", Boolean.TRUE.equals(fromSettings));
        fragment.setArguments(args);
        PreferenceCenterFragment.onDismissAction = onDismissAction;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Sheet setup waits for the show listener because the design_bottom_sheet view and its
        // behavior are only reachable once the dialog content exists.
        dialog.setOnShowListener((dialogInterface) -> {
            bottomSheetDialog = (BottomSheetDialog) dialogInterface;

            setupFullHeight(bottomSheetDialog);
            bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            behaviour = BottomSheetBehavior.from(bottomSheet);

            // With cancel turned off, neither back nor outside taps close the sheet on their own;
            // the key listener below brings back the back key.
            bottomSheetDialog.setCancelable(false);
            bottomSheetDialog.setCanceledOnTouchOutside(false);

            // A peek height equal to the display height means a collapsed sheet still shows nearly
            // everything instead of a short strip.
            behaviour.setPeekHeight(context.getResources().getDisplayMetrics().heightPixels);

            // Back is handled here because the dialog is not cancelable, once per press (on key
            // up). Returning false leaves the event unconsumed.
            bottomSheetDialog.setOnKeyListener((key_dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                }
                return false;
            });

            behaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View view, int newState) {
                    // Only a drag all the way down ends here; the exit hook runs first, then
                    // dismiss, which also fires the static dismiss action.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        handleUserExit();
                        dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float v) {

                }
            });
        });

        return dialog;
    }

    // Called when the sheet is swiped away; placeholder for saving on exit
    final void handleUserExit() {
        Toast.makeText(getContext(), "TODO - SAVE data or similar", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // The arguments bundle takes priority over the static value from newInstance; with no
        // arguments the flag becomes false, so it is never null when onCreateView reads it.
        fromSettings = getArguments() != null && getArguments().getBoolean("fromSettings");

        // One SDK handle per fragment; the same object goes to the adapter and receives the calls
        // in onClick, so toggles and the final save go through it.
        otPublishersHeadlessSDK = new OTPublishersHeadlessSDK(context);
        groupArrayList = new ArrayList<>();
        groupMap = new LinkedHashMap<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onetrust_preferencecenter_layout, container, false);
        initializeViews(view);
        initializeClickListeners();
        // Texts are filled on each view creation, while groups are loaded later in onResume.
        populatePCWithOTData();
        return view;
    }

    private void initializeViews(View view) {
        expandableListView = view.findViewById(R.id.groupList);
        btnAllowAll = view.findViewById(R.id.btn_allow_all);
        mainText = view.findViewById(R.id.main_text);
        preferenceCenterPreferencesText = view.findViewById(R.id.preference_center_preferences_text);
        btnConfirmChoices = view.findViewById(R.id.btn_confirm_choices);
        mainInfoText = view.findViewById(R.id.main_info_text);

        builder = new SpannableStringBuilder();
        poweredBy = new SpannableString("Powered by ");
        brand = new SpannableString("OneTrust");

        btnRejectAll = view.findViewById(R.id.btn_reject_PC);
        btnRejectAllSpacer = view.findViewById(R.id.btn_reject_PC_spacer);

        ConstraintLayout mainLayout = view.findViewById(R.id.onetrust_consent_center_main_layout);
        // onCreate has already set this flag, so unboxing it here cannot hit null.
        if (fromSettings) {
            // we dont need extra margin on top when using OneTrust Consent center from settings screen
            mainLayout.setBackgroundColor(MainApplication.Companion.getContext().getColor(R.color.settingsSubPageBackground));
            View marginTop = view.findViewById(R.id.onetrust_consent_center_optional_top_margin);
            marginTop.setVisibility(View.GONE);
        }
    }

    private void initializeClickListeners() {
        btnAllowAll.setOnClickListener(this);
        btnConfirmChoices.setOnClickListener(this);
        btnRejectAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case hands the choice to the SDK before closeViews, so the sheet closes only after
        // the SDK has been told.
        switch (view.getId()) {
            case R.id.btn_allow_all:
                otPublishersHeadlessSDK.acceptAll();
                closeViews();
                break;

            case R.id.btn_confirm_choices:
                otPublishersHeadlessSDK.saveConsentValueForCategory();
                closeViews();
                break;

            case R.id.btn_reject_PC:
                otPublishersHeadlessSDK.rejectAll();
                closeViews();
                break;
        }
    }

    /**
     * Both parse methods reread the SDK's JSON string and descend into "culture"; an empty string
     * or a missing key (getJSONObject throws, the catch logs) yields null.
     */
    private JSONObject parsePCData() {
        String domainData = otPublishersHeadlessSDK.getOTSDKData();
        if (!TextUtils.isEmpty(domainData)) {
            try {
                JSONObject domainDetails = new JSONObject(domainData);
                return domainDetails.getJSONObject("culture").getJSONObject("CommonData");

            } catch (JSONException e) {
                Log.e(TAG, "error while parsing the banner data : " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Same path as parsePCData but returns DomainData, which holds the display texts and the
     * Groups array used by parseGroups.
     */
    private JSONObject parsePCContentData() {
        String domainData = otPublishersHeadlessSDK.getOTSDKData();
        if (!TextUtils.isEmpty(domainData)) {
            try {
                JSONObject domainDetails = new JSONObject(domainData);
                return domainDetails.getJSONObject("culture").getJSONObject("DomainData");

            } catch (JSONException e) {
                Log.e(TAG, "error while parsing the banner data : " + e.getMessage());
            }
        }
        return null;
    }

    private void populatePCWithOTData() {
        JSONObject commonData = null;
        JSONObject pcContent = null;
        int color;
        //colors for SDK
        int gray = Color.GRAY;
        int green = Color.GREEN;
        commonData = parsePCData();
        pcContent = parsePCContentData();

        color = gray; // poweredBy data
        poweredBy.setSpan(new ForegroundColorSpan(color), 0, poweredBy.length(), 0);
        builder.append(poweredBy);
        color = green;
        brand.setSpan(new ForegroundColorSpan(color), 0, brand.length(), 0);
        builder.append(brand);
        // Catching Exception also covers a null pcContent or commonData and bad color strings;
        // fields set before the failure keep their new text, and the rest keep the layout
        // defaults.
        try {

            //layout data
            mainText.setText(pcContent.getString("MainText"));
            mainInfoText.setText(pcContent.getString("MainInfoText"));
            btnAllowAll.setText(pcContent.getString("ConfirmText"));
            preferenceCenterPreferencesText.setText(pcContent.getString("PreferenceCenterManagePreferencesText"));
            btnConfirmChoices.setText(pcContent.getString("PreferenceCenterConfirmText"));

            // optBoolean gives false when the key is missing, leaving the reject button and its
            // spacer as the layout defines them.
            if (pcContent.optBoolean("PCenterShowRejectAllButton")) {
                // Show "reject all" button, set text color and background color as per template
                btnRejectAll.setVisibility(View.VISIBLE);
                btnRejectAllSpacer.setVisibility(View.VISIBLE);
                btnRejectAll.setText(pcContent.getString("PCenterRejectAllButtonText"));

                // Color.parseColor accepts strings such as "#1A73E8" and throws
                // IllegalArgumentException otherwise, which the catch below absorbs.
                btnRejectAll.setBackgroundColor(Color.parseColor(commonData.getString("PcButtonColor")));
                btnRejectAll.setTextColor(Color.parseColor(commonData.getString("PcButtonTextColor")));
            }

        } catch (Exception e) {
            Log.e(TAG, "error while populating  PC fields" + e.getMessage());
        }

    }

    private void parseGroups(JSONObject pcData) {
        // Clearing first makes each resume rebuild the map; onResume also reparses the JSON, so
        // SubGroups arrays added by formatGroupData do not pile up.
        groupMap.clear();
        try {
            // After formatting, a child group stays in Groups with its Parent set and also sits
            // inside its parent's SubGroups array.
            pcData = formatGroupData(pcData);
            JSONArray groups = pcData.getJSONArray("Groups");
            JSONArray groupsFiltered = new JSONArray();
            for (int i = 0; i < groups.length(); i++) {
                // Example: A (Parent "") has child B (Parent "A", two cookies); formatting gives A
                // SubGroups [B], so A maps to [model of B], while B has no SubGroups and a
                // non-empty Parent, so it gets no row of its own.
                if (groups.getJSONObject(i).has("SubGroups")) {
                    if (groups.getJSONObject(i).getJSONArray("SubGroups").length() > 0) {
                        groupsFiltered.put(groups.getJSONObject(i));
                        int size = groups.getJSONObject(i).getJSONArray("SubGroups").length();
                        groupArrayList = new ArrayList<>();
                        for (int k = 0; k < size; k++) {
                            JSONObject subgroup = groups.getJSONObject(i).getJSONArray("SubGroups").getJSONObject(k);
                            groupArrayList.add(new GroupListModel(subgroup.getString("GroupName"), subgroup.getString("GroupDescription"),
                                    subgroup.getString("Status"), subgroup.getString("CustomGroupId")));
                        }
                        groupMap.put(groups.getJSONObject(i), groupArrayList);
                    }
                } else {
                    try {
                        // A top-level group without attached children is shown only if it has
                        // first-party cookies; a missing Parent or cookie key throws here,
                        // skipping just this group while the loop goes on.
                        if (groups.getJSONObject(i).getString("Parent").isEmpty() && groups.getJSONObject(i).getJSONArray("FirstPartyCookies").length() > 0) {
                            groupsFiltered.put(groups.getJSONObject(i));
                            groupMap.put(groups.getJSONObject(i), null);
                        }
                    } catch (Exception exception) {
                        Log.i(TAG, "error while parsing groups " + exception.getMessage());
                    }
                }
            }
            // onResume sets the adapter to null first, so a new adapter is built from the refilled
            // map on each resume.
            if (groupsAdapter == null) {
                groupsAdapter = new GroupsAdapter(context, groupMap, otPublishersHeadlessSDK);
            }
            expandableListView.setAdapter(groupsAdapter);
            groupsAdapter.areAllItemsEnabled();
            // Runs after setAdapter because expandGroup works on the adapter's group positions.
            expandAll(); //to expand all parents & subgroups
        } catch (Exception e) {
            Log.e(TAG, "error while parsing groupdata " + e.getMessage());
        }

        expandableListView.setOnGroupExpandListener(groupPosition -> {
            ViewGroup.LayoutParams params = expandableListView.getLayoutParams();
            // On any expand, the list height becomes ten times the third attached row's measured
            // height, e.g. 48 px rows give 480 px; nothing changes while fewer than three rows are
            // attached.
            View child = expandableListView.getChildAt(2);
            if (child != null) {
                params.height = child.getMeasuredHeight() * 10;
                expandableListView.setLayoutParams(params);
            }
        });

        // Returning false leaves child clicks to the list's default handling and the row views.
        expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            Log.e(TAG, "clicked" + id + ":" + v.getId() + ":" + R.id.cp_sub_group_name);
            return false;
        });
        // Returning true consumes group clicks, so groups opened by expandAll cannot be collapsed
        // by tapping.
        expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            Log.i("tag", "tag" + parent.getExpandableListAdapter().getChildrenCount(groupPosition));
            return true;
        });

    }

    private void expandAll() {
        try {
            // The map size is used as the group count because the adapter was built from this map.
            int count = groupMap.size();
            for (int i = 0; i < count; i++) {
                expandableListView.expandGroup(i);
            }
        } catch (Exception e) {
            Log.e(TAG, "error in rendering subgroups" + e.getMessage());
        }
    }

    /**
     * Mutates pcData in place and returns it, attaching each group with a non-empty Parent to the
     * group whose CustomGroupId matches; a group without a Parent key throws, which ends the loop,
     * and the partly formatted object is still returned.
     */
    private JSONObject formatGroupData(JSONObject pcData) {
        //move sub ordinates to the specific group folder
        try {
            if (pcData.has("Groups")) {
                for (int i = 0; i < pcData.getJSONArray("Groups").length(); i++) {
                    if (!pcData.getJSONArray("Groups").getJSONObject(i).getString("Parent").isEmpty())
                        moveSubGroupToParent(pcData.getJSONArray("Groups"), pcData.getJSONArray("Groups").getJSONObject(i), pcData.getJSONArray("Groups").getJSONObject(i).getString("Parent"));
                }
            }
            Log.e(TAG, "groups with subgroups: " + pcData.getJSONArray("Groups"));

        } catch (JSONException e) {
            Log.e(TAG, "error while formatting groups with err = " + e.getMessage());
        }
        return pcData;
    }

    /**
     * Scans the whole array, so the child is attached to every group with the matching id;
     * children with no first-party cookies are never attached, and optString gives "" for a
     * missing id, so that group cannot match a non-empty parent id.
     */
    private void moveSubGroupToParent(JSONArray groups, JSONObject subGroupToBeMoved, String parentCustomID) {
        for (int i = 0; i < groups.length(); i++) {
            // The try sits inside the loop, so one malformed entry is logged and the scan
            // continues with the next index.
            try {
                if (parentCustomID.equals(groups.getJSONObject(i).optString("CustomGroupId"))) {
                    if (subGroupToBeMoved.getJSONArray("FirstPartyCookies").length() > 0) {
                        if (groups.getJSONObject(i).has("SubGroups")) {
                            groups.getJSONObject(i).getJSONArray("SubGroups").put(subGroupToBeMoved);
                        } else {
                            JSONArray subGroupsList = new JSONArray();
                            subGroupsList.put(subGroupToBeMoved);
                            groups.getJSONObject(i).put("SubGroups", subGroupsList);
                        }
                    }
                }
            } catch (JSONException e) {
                Log.e(TAG, "error while moving subgroups with err = " + e.getMessage());
            }
        }
    }

    /**
     * Sizes the sheet view to the visible window height and expands it, so the sheet opens at full
     * height instead of its default partial height.
     */
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        behaviour = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        int windowHeight = getWindowHeight();
        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        bottomSheet.setLayoutParams(layoutParams);
        behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * The visible display frame leaves out system decorations such as the status bar, so a 2400 px
     * screen with a 100 px status bar gives about 2300.
     */
    private int getWindowHeight() {
        // Calculate window height for fullscreen use
        Rect displayRectangle = new Rect();
        final Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        return displayRectangle.height();
    }

    @Override
    public void onResume() {
        // Forcing a new adapter each resume lets the list pick up consent changes made while the
        // fragment was paused; groups are rebuilt before super.onResume.
        groupsAdapter = null;
        JSONObject pcData = parsePCContentData();
        parseGroups(pcData);
        super.onResume();
    }

    public void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * dismiss runs first, which also fires the static dismiss action, then the optional listener
     * is told that the user made a choice.
     */
    public void closeViews() {
        dismiss();

        if (interactionListener != null) {
            interactionListener.onInteraction();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (onDismissAction != null) {
            onDismissAction.get();
        }
    }
}
