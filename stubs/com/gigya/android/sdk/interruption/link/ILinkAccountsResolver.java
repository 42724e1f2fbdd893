// Stand-in for the Gigya (SAP CDC) Android SDK, which no reachable registry serves: links a social login to a site account.
package com.gigya.android.sdk.interruption.link;

public interface ILinkAccountsResolver {
    ConflictingAccounts getConflictingAccounts();

    void linkToSite(String loginId, String password);

    class ConflictingAccounts {
        private final String loginID;

        public ConflictingAccounts(String loginID) {
            this.loginID = loginID;
        }

        public String getLoginID() {
            return loginID;
        }
    }
}
