/*
 * Callback contract with a single method for reporting a user interaction.
 */
package com.renletra.profile.onetrust;

public interface InteractionListener {

    void onInteraction();

}
