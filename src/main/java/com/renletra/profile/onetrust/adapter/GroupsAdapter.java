/*
 * Backs an expandable consent list in which each group is a JSONObject key of an insertion-ordered
 * map, and that key's list of child models holds the group's children; group positions follow the
 * key order. Group and child rows show a switch, or an always-active label when the status
 * contains "always". Switch changes go to the OneTrust headless SDK through updatePurposeConsent
 * and are also cached in the group JSON "Status" field or in the child model. Until the first
 * notifyDataSetChanged, rows take their checked state from the SDK; after that they take it from
 * the cached values, so parent and child toggles stay in step across redraws.
 */
package com.renletra.profile.onetrust.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.renletra.profile.R;
import com.renletra.profile.onetrust.models.GroupListModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupsAdapter extends BaseExpandableListAdapter {
    Context context;
    /**
     * Becomes true at the first notifyDataSetChanged and is never reset; it chooses between SDK
     * and cached state when binding rows.
     */
    boolean isDataChanged = false;
    LinkedHashMap<JSONObject, ArrayList<GroupListModel>> groupMap;
    OTPublishersHeadlessSDK otPublishersHeadlessSDK;
    boolean isChildClicked;
    boolean isParentStatus, childStatus;
    /**
     * Stays -1 until a child switch is clicked; it then holds that child's group position.
     */
    int selectedPosition = -1;
    int selectedChild = -1;
    boolean changedchildStatus;
    JSONArray groupArray;

    /**
     * Holds the switch of the group row bound most recently.
     */
    SwitchCompat groupSwitch;

    public GroupsAdapter(Context context, LinkedHashMap<JSONObject, ArrayList<GroupListModel>> groupMap, OTPublishersHeadlessSDK otInstance) {
        this.context = context;
        this.groupMap = groupMap;
        getData();
        otPublishersHeadlessSDK = otInstance;
    }

    /**
     * Copies the map keys into a JSONArray in insertion order, so index i maps to the i-th key;
     * getJSONObject later returns the same instance, which then finds its map entry.
     */
    private void getData() {
        groupArray = new JSONArray();
        for (JSONObject p : groupMap.keySet()) {
            groupArray.put(p);
        }
    }

    @Override
    public int getGroupCount() {
        return groupArray.length();
    }

    @Override
    public int getChildrenCount(int i) {
        try {
            // Returns 0 for a missing child list, and also through the catch below for an
            // out-of-range index.
            return groupMap.get(groupArray.getJSONObject(i)) != null ? groupMap.get(groupArray.getJSONObject(i)).size() : 0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object getGroup(int i) {
        try {
            return groupArray.getJSONObject(i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Object getChild(int i, int i1) {
        // optJSONObject yields null out of range, so the lookup finds no list and null is
        // returned.
        ArrayList<GroupListModel> children = groupMap.get(groupArray.optJSONObject(i));
        return children != null ? children.get(i1) : null;
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which stay stable only while the map is not restructured.
        return true;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        // Defaults of "" keep the contains/equals checks below from failing; if reading "Status"
        // throws, the group is treated as toggleable.
        String groupName = null, groupDescription = null, groupId = "", parentStatus = "";
        try {
            groupName = groupArray.getJSONObject(i).getString("GroupName");
            groupDescription = groupArray.getJSONObject(i).getString("GroupDescription");
            groupId = groupArray.getJSONObject(i).getString("CustomGroupId");
            parentStatus = groupArray.getJSONObject(i).getString("Status");

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (view == null) {
            LayoutInflater ll =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = ll.inflate(R.layout.profile_onetrust_group_list_item, null);
        }

        TextView groupNameTxt = view.findViewById(R.id.group_name1);
        TextView groupDesc = view.findViewById(R.id.group_description1);

        groupSwitch = view.findViewById(R.id.switchButton1);
        TextView alwaysActiveGroupTxt = view.findViewById(R.id.alwaysActiveGroupTxt);

        groupNameTxt.setText(groupName);
        groupDesc.setText(groupDescription);


        // Detaches the listener of a recycled row before setChecked, so that setting the state in
        // code does not push consent to the SDK.
        groupSwitch.setOnCheckedChangeListener(null);
        if (parentStatus.contains("always")) {
            groupSwitch.setVisibility(View.GONE);
            alwaysActiveGroupTxt.setVisibility(View.VISIBLE);
        } else {
            groupSwitch.setVisibility(View.VISIBLE);
            alwaysActiveGroupTxt.setVisibility(View.GONE);
            if (!isDataChanged) {
                // On first render the switch mirrors the SDK, where a status of 1 means consent is
                // given.
                groupSwitch.setChecked(new OTPublishersHeadlessSDK(context).getConsentStatusForGroupId(groupId) == 1);
                try {
                    // Caches the SDK state in the JSON so that later renders, once isDataChanged
                    // is set, show the same value.
                    groupArray.getJSONObject(i).put("Status", new OTPublishersHeadlessSDK(context).getConsentStatusForGroupId(groupId) == 1 ? "active" : "inactive");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                groupSwitch.setChecked(parentStatus.equals("active"));

            }
        }

        // CompoundButton toggles and runs the checked-change listener before the click listener,
        // so isParentStatus already holds the new state here; it is copied to every child model
        // and the redraw shows the children from those models.
        groupSwitch.setOnClickListener(v -> {
            try {
                if (groupMap.get(groupArray.getJSONObject(i)) != null) {
                    if (groupMap.get(groupArray.getJSONObject(i)).size() > 0) {
                        for (int a = 0; a < groupMap.get(groupArray.getJSONObject(i)).size(); a++) {
                            groupMap.get(groupArray.getJSONObject(i)).get(a).setGroupConsentStatus(isParentStatus ? "active" : "inactive");
                        }
                    }
                    notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        groupSwitch.setClickable(true);
        // Records the new state for the click listener, caches it in the group JSON, and sends it
        // to the SDK under the group's CustomGroupId.
        groupSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.e("GroupAdapter", "updating parent " + isChecked);

            isParentStatus = isChecked;
            try {
                groupArray.getJSONObject(i).put("Status", isChecked ? "active" : "inactive");
                otPublishersHeadlessSDK.updatePurposeConsent(groupArray.getJSONObject(i).getString("CustomGroupId"), isChecked);
            } catch (JSONException e) {
                Log.e("GroupAdapter", "error while updating parent " + e.getMessage());
            }

        });
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        SwitchCompat childSwitch;
        TextView alwaysActiveGroupTxt;
        ArrayList<GroupListModel> list;
        boolean showSubGroup;
        try {
            list = groupMap.get(groupArray.getJSONObject(i));
            showSubGroup = groupArray.getJSONObject(i).getBoolean("ShowSubgroupToggle");
        } catch (JSONException e) {
            e.printStackTrace();
            // When the group JSON or its ShowSubgroupToggle flag cannot be read, the recycled view
            // is returned as is, and it may be null.
            return view;
        }
        if (view == null) {

            LayoutInflater layout = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = layout.inflate(R.layout.profile_onetrust_preference_center_item, null);

        }
        TextView groupDescription = view.findViewById(R.id.group_description);
        TextView groupName = view.findViewById(R.id.group_name);

        childSwitch = view.findViewById(R.id.switchButton);
        alwaysActiveGroupTxt = view.findViewById(R.id.alwaysActiveText);

        // The checked-change listener has already set childStatus to the new state before this
        // click listener runs.
        childSwitch.setOnClickListener(v -> {
            isChildClicked = true;
            selectedPosition = i;
            selectedChild = i1;
            changedchildStatus = childStatus;
            // Saves the new switch state in the child model, which later renders read.
            list.get(i1).setGroupConsentStatus(childSwitch.isChecked() ? "active" : "inactive");

            // Turning any child off marks the whole group inactive.
            if (!childStatus) {
                try {
                    groupArray.getJSONObject(i).put("Status", "inactive");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                int count = 0;
                try {
                    // The group becomes active only once every child is active
                    if (getChildrenCount(i) > 0) {
                        for (int b1 = 0; b1 < getChildrenCount(i); b1++) {
                            // With 3 children of which 2 are active after this click, count is 2,
                            // so the group status is left unchanged.
                            count += list.get(b1).getGroupConsentStatus().equals("active") ? 1 : 0;
                        }
                        if (getChildrenCount(i) == count) {
                            groupArray.getJSONObject(i).put("Status", "active");
                        }
                    }
                } catch (Exception e) {
                    Log.i("GroupAdapter", "error while toggling child " + e.getMessage());
                }
            }
            // Sets isDataChanged, so both group and child rows are drawn again from the cached
            // states.
            notifyDataSetChanged();

        });
        int finalI = i1;

        // Sends each child toggle to the SDK under the child's own group id.
        childSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            childStatus = isChecked;
            otPublishersHeadlessSDK.updatePurposeConsent(list.get(finalI).getGroupId(), isChecked);

        });
        boolean finalShowSubGroup = showSubGroup;
        // A status containing "always" hides the switch and shows the always-active label instead.
        if (list.get(i1).getGroupConsentStatus().contains("always")) {
            childSwitch.setVisibility(View.GONE);
            alwaysActiveGroupTxt.setVisibility(View.VISIBLE);
        } else if (finalShowSubGroup) {
            childSwitch.setVisibility(View.VISIBLE);
            alwaysActiveGroupTxt.setVisibility(View.GONE);
            if (!isDataChanged) {
                childSwitch.setChecked(otPublishersHeadlessSDK.getConsentStatusForGroupId(list.get(i1).getGroupId()) == 1);
                // Seeds the model with the SDK state, as is done for groups, so that cached
                // renders match.
                list.get(i1).setGroupConsentStatus(otPublishersHeadlessSDK.getConsentStatusForGroupId(list.get(i1).getGroupId()) == 1 ? "active" : "inactive");
            } else {
                childSwitch.setChecked(list.get(i1).getGroupConsentStatus().equals("active"));
            }
        } else {
            // With subgroup toggles off, the child shows only its name and description.
            childSwitch.setVisibility(View.GONE);
        }

        groupName.setText(list.get(i1).getgroupName());
        groupDescription.setText(list.get(i1).getGroupDescription());

        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    @Override
    public void notifyDataSetChanged() {
        // Marks that cached states are now authoritative before the views are asked to redraw.
        isDataChanged = true;
        super.notifyDataSetChanged();
    }
}
