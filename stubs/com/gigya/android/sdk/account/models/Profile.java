// Stand-in for the Gigya (SAP CDC) Android SDK, which no reachable registry serves: the account's profile part.
package com.gigya.android.sdk.account.models;

public class Profile {
    private String firstName;
    private String lastName;
    private String email;
    private String nickname;
    private String gender;
    private String country;
    private String locale;

    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getNickname() { return nickname; }
    public String getGender() { return gender; }
    public String getCountry() { return country; }
    public String getLocale() { return locale; }
}
