/*
 * Holds one consent group's name, description, consent status and id as strings, all set together
 * by the constructor and each readable and replaceable afterwards through its own getter and
 * setter.
 */
package com.renletra.profile.onetrust.models;

public class GroupListModel {

    private String groupName;
    private String groupDescription;
    private String groupConsentStatus;
    private String groupId;

    /**
     * Stores the arguments as given with no null or format checks, so any of the four fields may
     * be null.
     */
    public GroupListModel(String groupName, String groupDescription, String groupConsentStatus,
                          String groupId) {
        this.groupName = groupName;
        this.groupDescription = groupDescription;
        this.groupConsentStatus = groupConsentStatus;
        this.groupId = groupId;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public void setGroupConsentStatus(String groupConsentStatus) {
        this.groupConsentStatus = groupConsentStatus;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public String getGroupConsentStatus() {
        return groupConsentStatus;
    }

    /**
     * The name accessors are spelled with a lowercase g after get and set, and callers must use
     * them as spelled.
     */
    public String getgroupName() {
        return groupName;
    }

    public void setgroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
