/*
 * Maps the app's layout resources to the binding classes that wrap their inflated views, and maps
 * view tags and numeric binding field ids back to layout ids and names. A layout id first passes
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 47. The single-view getDataBinder
 * then switches on that number, checks the root view's tag string and constructs the matching
 * binding. getLayoutId runs the other way, from a tag string to a layout id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a field id into its name through
 * InnerBrLookup. All tables are static, filled once in static initializers and only read
 * afterwards, so each layout's constant, its lookup entry, its switch case and its tag key must
 * stay in step.
 */
package com.veldanix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldanix.databinding.ActivityLoggingDiagramBindingImpl;
import com.veldanix.databinding.AppEditTextBindingImpl;
import com.veldanix.databinding.BikeErrorListItemBindingImpl;
import com.veldanix.databinding.DialogCardBindingImpl;
import com.veldanix.databinding.DialogErrorBindingImpl;
import com.veldanix.databinding.DialogIndeterminateProgressBindingImpl;
import com.veldanix.databinding.DialogPhotoSourceBottomSheetBindingImpl;
import com.veldanix.databinding.DialogSuccessBindingImpl;
import com.veldanix.databinding.FragmentAppDiagnosticsBindingImpl;
import com.veldanix.databinding.FragmentBikeListBindingImpl;
import com.veldanix.databinding.FragmentBikeSettingsBindingImpl;
import com.veldanix.databinding.FragmentConsentOnetrustBindingImpl;
import com.veldanix.databinding.FragmentEngineMapBindingImpl;
import com.veldanix.databinding.FragmentEngineMapListBindingImpl;
import com.veldanix.databinding.FragmentGarageBindingImpl;
import com.veldanix.databinding.FragmentLoginBindingImpl;
import com.veldanix.databinding.FragmentMainBindingImpl;
import com.veldanix.databinding.FragmentOnboardingBindingImpl;
import com.veldanix.databinding.FragmentOperatingConditionBindingImpl;
import com.veldanix.databinding.FragmentProfileBindingImpl;
import com.veldanix.databinding.FragmentProfileCropImageBindingImpl;
import com.veldanix.databinding.FragmentSagAssistantBindingImpl;
import com.veldanix.databinding.FragmentSettingsBindingImpl;
import com.veldanix.databinding.FragmentSuspensionSettingsBindingImpl;
import com.veldanix.databinding.FragmentSuspensionSettingsListBindingImpl;
import com.veldanix.databinding.FragmentTrackLogDetailsBindingImpl;
import com.veldanix.databinding.FragmentTrackLogsListBindingImpl;
import com.veldanix.databinding.FragmentWebViewBindingImpl;
import com.veldanix.databinding.ItemBikeGarageBindingImpl;
import com.veldanix.databinding.ItemBikeGarageOperatingConditionsBindingImpl;
import com.veldanix.databinding.ItemBikeGarageTitleBindingImpl;
import com.veldanix.databinding.ItemBikeListBindingImpl;
import com.veldanix.databinding.ItemEmptyGarageBindingImpl;
import com.veldanix.databinding.ItemSpinnerBindingImpl;
import com.veldanix.databinding.ItemSuspensionSettingsListBindingImpl;
import com.veldanix.databinding.ItemUserSettingsListBindingImpl;
import com.veldanix.databinding.OnboardingEmailConsentBindingImpl;
import com.veldanix.databinding.OnboardingLoggedInBindingImpl;
import com.veldanix.databinding.OnboardingNextButtonBindingImpl;
import com.veldanix.databinding.OnboardingPageCardNextBindingImpl;
import com.veldanix.databinding.OnboardingReadyBindingImpl;
import com.veldanix.databinding.OnboardingRegisterBindingImpl;
import com.veldanix.databinding.OnboardingTermsBindingImpl;
import com.veldanix.databinding.OnboardingWelcomeBindingImpl;
import com.veldanix.databinding.ProgressPopupBindingImpl;
import com.veldanix.databinding.SagSpinnerBindingImpl;
import com.veldanix.databinding.UserWelcomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the DataBinding library can ask which binding class belongs to a
 * layout. Each method is a table lookup over static data with no instance fields, so every
 * instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats a result above 0 as a known layout. A layout given the number 0 could not
   * be told apart from an unknown one.
   */
  private static final int LAYOUT_ACTIVITYLOGGINGDIAGRAM = 1;

  private static final int LAYOUT_APPEDITTEXT = 2;

  private static final int LAYOUT_BIKEERRORLISTITEM = 3;

  private static final int LAYOUT_DIALOGCARD = 4;

  private static final int LAYOUT_DIALOGERROR = 5;

  private static final int LAYOUT_DIALOGINDETERMINATEPROGRESS = 6;

  private static final int LAYOUT_DIALOGPHOTOSOURCEBOTTOMSHEET = 7;

  private static final int LAYOUT_DIALOGSUCCESS = 8;

  private static final int LAYOUT_FRAGMENTAPPDIAGNOSTICS = 9;

  private static final int LAYOUT_FRAGMENTBIKELIST = 10;

  private static final int LAYOUT_FRAGMENTBIKESETTINGS = 11;

  private static final int LAYOUT_FRAGMENTCONSENTONETRUST = 12;

  private static final int LAYOUT_FRAGMENTENGINEMAP = 13;

  private static final int LAYOUT_FRAGMENTENGINEMAPLIST = 14;

  private static final int LAYOUT_FRAGMENTGARAGE = 15;

  private static final int LAYOUT_FRAGMENTLOGIN = 16;

  private static final int LAYOUT_FRAGMENTMAIN = 17;

  private static final int LAYOUT_FRAGMENTONBOARDING = 18;

  private static final int LAYOUT_FRAGMENTOPERATINGCONDITION = 19;

  private static final int LAYOUT_FRAGMENTPROFILE = 20;

  private static final int LAYOUT_FRAGMENTPROFILECROPIMAGE = 21;

  private static final int LAYOUT_FRAGMENTSAGASSISTANT = 22;

  private static final int LAYOUT_FRAGMENTSETTINGS = 23;

  private static final int LAYOUT_FRAGMENTSUSPENSIONSETTINGS = 24;

  private static final int LAYOUT_FRAGMENTSUSPENSIONSETTINGSLIST = 25;

  private static final int LAYOUT_FRAGMENTTRACKLOGDETAILS = 26;

  private static final int LAYOUT_FRAGMENTTRACKLOGSLIST = 27;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 28;

  private static final int LAYOUT_ITEMBIKEGARAGE = 29;

  private static final int LAYOUT_ITEMBIKEGARAGEOPERATINGCONDITIONS = 30;

  private static final int LAYOUT_ITEMBIKEGARAGETITLE = 31;

  private static final int LAYOUT_ITEMBIKELIST = 32;

  private static final int LAYOUT_ITEMEMPTYGARAGE = 33;

  private static final int LAYOUT_ITEMSPINNER = 34;

  private static final int LAYOUT_ITEMSUSPENSIONSETTINGSLIST = 35;

  private static final int LAYOUT_ITEMUSERSETTINGSLIST = 36;

  private static final int LAYOUT_ONBOARDINGEMAILCONSENT = 37;

  private static final int LAYOUT_ONBOARDINGLOGGEDIN = 38;

  private static final int LAYOUT_ONBOARDINGNEXTBUTTON = 39;

  private static final int LAYOUT_ONBOARDINGPAGECARDNEXT = 40;

  private static final int LAYOUT_ONBOARDINGREADY = 41;

  private static final int LAYOUT_ONBOARDINGREGISTER = 42;

  private static final int LAYOUT_ONBOARDINGTERMS = 43;

  private static final int LAYOUT_ONBOARDINGWELCOME = 44;

  private static final int LAYOUT_PROGRESSPOPUP = 45;

  private static final int LAYOUT_SAGSPINNER = 46;

  /**
   * The last number, 47, equals the count of layouts and the initial capacity given to both lookup
   * tables. A new layout would take 48 and needs a matching put, a switch case and a tag entry.
   */
  private static final int LAYOUT_USERWELCOME = 47;

  /**
   * Translates an R.layout resource id, an arbitrary large int, into the dense local number the
   * switch uses. SparseIntArray keeps its int keys sorted and finds them by binary search without
   * boxing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Filled once when the class is initialized, before any method can read it. Each put pairs a
    // resource id with its local constant; if a resource id were put twice, only the last value
    // would remain.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logging_diagram, LAYOUT_ACTIVITYLOGGINGDIAGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_edit_text, LAYOUT_APPEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bike_error_list_item, LAYOUT_BIKEERRORLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_card, LAYOUT_DIALOGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error, LAYOUT_DIALOGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_indeterminate_progress, LAYOUT_DIALOGINDETERMINATEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo_source_bottom_sheet, LAYOUT_DIALOGPHOTOSOURCEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_success, LAYOUT_DIALOGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_diagnostics, LAYOUT_FRAGMENTAPPDIAGNOSTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bike_list, LAYOUT_FRAGMENTBIKELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bike_settings, LAYOUT_FRAGMENTBIKESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consent_onetrust, LAYOUT_FRAGMENTCONSENTONETRUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_engine_map, LAYOUT_FRAGMENTENGINEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_engine_map_list, LAYOUT_FRAGMENTENGINEMAPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_garage, LAYOUT_FRAGMENTGARAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operating_condition, LAYOUT_FRAGMENTOPERATINGCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_crop_image, LAYOUT_FRAGMENTPROFILECROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sag_assistant, LAYOUT_FRAGMENTSAGASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suspension_settings, LAYOUT_FRAGMENTSUSPENSIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suspension_settings_list, LAYOUT_FRAGMENTSUSPENSIONSETTINGSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_track_log_details, LAYOUT_FRAGMENTTRACKLOGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_track_logs_list, LAYOUT_FRAGMENTTRACKLOGSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bike_garage, LAYOUT_ITEMBIKEGARAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bike_garage_operating_conditions, LAYOUT_ITEMBIKEGARAGEOPERATINGCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bike_garage_title, LAYOUT_ITEMBIKEGARAGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bike_list, LAYOUT_ITEMBIKELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_garage, LAYOUT_ITEMEMPTYGARAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spinner, LAYOUT_ITEMSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suspension_settings_list, LAYOUT_ITEMSUSPENSIONSETTINGSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_settings_list, LAYOUT_ITEMUSERSETTINGSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_email_consent, LAYOUT_ONBOARDINGEMAILCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_logged_in, LAYOUT_ONBOARDINGLOGGEDIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_next_button, LAYOUT_ONBOARDINGNEXTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_page_card_next, LAYOUT_ONBOARDINGPAGECARDNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_ready, LAYOUT_ONBOARDINGREADY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_register, LAYOUT_ONBOARDINGREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_terms, LAYOUT_ONBOARDINGTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_welcome, LAYOUT_ONBOARDINGWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_popup, LAYOUT_PROGRESSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sag_spinner, LAYOUT_SAGSPINNER);
    // Last put; after this block the array holds 47 entries and nothing in the class writes to it
    // again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_welcome, LAYOUT_USERWELCOME);
  }

  /**
   * Builds the binding for one inflated root view. The layout id is mapped to a local number, the
   * view's tag is read, and the case for that number constructs the binding only if the tag equals
   * the exact string expected for that layout. For example, a view inflated from fragment_garage
   * with tag "layout/fragment_garage_0" yields a FragmentGarageBindingImpl, while the same layout
   * id with any other tag throws. A layout id missing from the table returns null instead of
   * throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0 here, the SparseIntArray miss value.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts are examined further. For any other id neither the view nor its tag is
    // touched, so such a view may carry no tag without error.
    if(localizedLayoutId > 0) {
      // view is dereferenced only for a known layout, so a null view causes a NullPointerException
      // only in that case.
      final Object tag = view.getTag();
      // A null tag fails here with a RuntimeException, unlike the IllegalArgumentException used
      // for a wrong tag, so the two failures can be told apart by type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every number the lookup can return, 1 through 47, has its own
      // case, and each case either returns a binding or throws, so the final return is reached
      // only for unknown layouts.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGGINGDIAGRAM: {
          // The literal must match the tag exactly, including the "layout/" prefix and the "_0"
          // suffix. The same string is a key in InnerLayoutIdLookup, so changing one without the
          // other breaks the round trip from getLayoutId to this method.
          if ("layout/activity_logging_diagram_0".equals(tag)) {
            // The component is passed through to the binding unchecked; this method places no
            // requirement on it.
            return new ActivityLoggingDiagramBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag names another layout or has another
          // form, including a tag that is not a String, since String.equals returns false for it.
          // The message includes the received tag.
          throw new IllegalArgumentException("The tag for activity_logging_diagram is invalid. Received: " + tag);
        }
        case  LAYOUT_APPEDITTEXT: {
          if ("layout/app_edit_text_0".equals(tag)) {
            return new AppEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_BIKEERRORLISTITEM: {
          if ("layout/bike_error_list_item_0".equals(tag)) {
            return new BikeErrorListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bike_error_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCARD: {
          if ("layout/dialog_card_0".equals(tag)) {
            return new DialogCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGERROR: {
          if ("layout/dialog_error_0".equals(tag)) {
            return new DialogErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINDETERMINATEPROGRESS: {
          if ("layout/dialog_indeterminate_progress_0".equals(tag)) {
            return new DialogIndeterminateProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_indeterminate_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHOTOSOURCEBOTTOMSHEET: {
          if ("layout/dialog_photo_source_bottom_sheet_0".equals(tag)) {
            return new DialogPhotoSourceBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_photo_source_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUCCESS: {
          if ("layout/dialog_success_0".equals(tag)) {
            return new DialogSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPDIAGNOSTICS: {
          if ("layout/fragment_app_diagnostics_0".equals(tag)) {
            return new FragmentAppDiagnosticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_diagnostics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIKELIST: {
          if ("layout/fragment_bike_list_0".equals(tag)) {
            return new FragmentBikeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bike_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIKESETTINGS: {
          if ("layout/fragment_bike_settings_0".equals(tag)) {
            return new FragmentBikeSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bike_settings is invalid. Received: " + tag);
        }
        // Same pattern as every case: one literal and one binding class. A renamed layout needs
        // this literal and the InnerLayoutIdLookup key changed together.
        case  LAYOUT_FRAGMENTCONSENTONETRUST: {
          if ("layout/fragment_consent_onetrust_0".equals(tag)) {
            return new FragmentConsentOnetrustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consent_onetrust is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENGINEMAP: {
          if ("layout/fragment_engine_map_0".equals(tag)) {
            return new FragmentEngineMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_engine_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENGINEMAPLIST: {
          if ("layout/fragment_engine_map_list_0".equals(tag)) {
            return new FragmentEngineMapListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_engine_map_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGARAGE: {
          if ("layout/fragment_garage_0".equals(tag)) {
            return new FragmentGarageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_garage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPERATINGCONDITION: {
          if ("layout/fragment_operating_condition_0".equals(tag)) {
            return new FragmentOperatingConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_operating_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILECROPIMAGE: {
          if ("layout/fragment_profile_crop_image_0".equals(tag)) {
            return new FragmentProfileCropImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_crop_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAGASSISTANT: {
          if ("layout/fragment_sag_assistant_0".equals(tag)) {
            return new FragmentSagAssistantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sag_assistant is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUSPENSIONSETTINGS: {
          if ("layout/fragment_suspension_settings_0".equals(tag)) {
            return new FragmentSuspensionSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_suspension_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUSPENSIONSETTINGSLIST: {
          if ("layout/fragment_suspension_settings_list_0".equals(tag)) {
            return new FragmentSuspensionSettingsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_suspension_settings_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKLOGDETAILS: {
          if ("layout/fragment_track_log_details_0".equals(tag)) {
            return new FragmentTrackLogDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_track_log_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKLOGSLIST: {
          if ("layout/fragment_track_logs_list_0".equals(tag)) {
            return new FragmentTrackLogsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_track_logs_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        // The item layouts from here on use the same check. A view whose tag came from a different
        // layout than the id passed in gets an IllegalArgumentException, not a binding of the
        // wrong type.
        case  LAYOUT_ITEMBIKEGARAGE: {
          if ("layout/item_bike_garage_0".equals(tag)) {
            return new ItemBikeGarageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bike_garage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIKEGARAGEOPERATINGCONDITIONS: {
          if ("layout/item_bike_garage_operating_conditions_0".equals(tag)) {
            return new ItemBikeGarageOperatingConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bike_garage_operating_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIKEGARAGETITLE: {
          if ("layout/item_bike_garage_title_0".equals(tag)) {
            return new ItemBikeGarageTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bike_garage_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIKELIST: {
          if ("layout/item_bike_list_0".equals(tag)) {
            return new ItemBikeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bike_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYGARAGE: {
          if ("layout/item_empty_garage_0".equals(tag)) {
            return new ItemEmptyGarageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_garage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPINNER: {
          if ("layout/item_spinner_0".equals(tag)) {
            return new ItemSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUSPENSIONSETTINGSLIST: {
          if ("layout/item_suspension_settings_list_0".equals(tag)) {
            return new ItemSuspensionSettingsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_suspension_settings_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERSETTINGSLIST: {
          if ("layout/item_user_settings_list_0".equals(tag)) {
            return new ItemUserSettingsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_settings_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGEMAILCONSENT: {
          if ("layout/onboarding_email_consent_0".equals(tag)) {
            return new OnboardingEmailConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_email_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGLOGGEDIN: {
          if ("layout/onboarding_logged_in_0".equals(tag)) {
            return new OnboardingLoggedInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_logged_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGNEXTBUTTON: {
          if ("layout/onboarding_next_button_0".equals(tag)) {
            return new OnboardingNextButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_next_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPAGECARDNEXT: {
          if ("layout/onboarding_page_card_next_0".equals(tag)) {
            return new OnboardingPageCardNextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_page_card_next is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGREADY: {
          if ("layout/onboarding_ready_0".equals(tag)) {
            return new OnboardingReadyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_ready is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGREGISTER: {
          if ("layout/onboarding_register_0".equals(tag)) {
            return new OnboardingRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGTERMS: {
          if ("layout/onboarding_terms_0".equals(tag)) {
            return new OnboardingTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGWELCOME: {
          if ("layout/onboarding_welcome_0".equals(tag)) {
            return new OnboardingWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSPOPUP: {
          if ("layout/progress_popup_0".equals(tag)) {
            return new ProgressPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_SAGSPINNER: {
          if ("layout/sag_spinner_0".equals(tag)) {
            return new SagSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sag_spinner is invalid. Received: " + tag);
        }
        // Final case. A new layout after it needs its own block with its own tag literal and
        // binding class, or its number would fall out of the switch and return null.
        case  LAYOUT_USERWELCOME: {
          if ("layout/user_welcome_0".equals(tag)) {
            return new UserWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_welcome is invalid. Received: " + tag);
        }
      }
    }
    // Returned only when the layout id has no local number, meaning this mapper has no binding for
    // that layout.
    return null;
  }

  /**
   * Variant that receives several root views for one layout id. No layout here has a case in this
   * method, so it returns null for a null or empty array and for every layout id. It throws only
   * when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. Given a root tag such as "layout/fragment_login_0",
   * it returns R.layout.fragment_login; it returns 0 when the tag is null or is not one of the 47
   * keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map is touched means a null tag never triggers InnerLayoutIdLookup's
    // static initializer. HashMap.get(null) would simply miss and also lead to 0.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is what first loads InnerLayoutIdLookup and fills its table, so the map is
    // built only when a tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 before
    // the conversion.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding field id to its variable name; for example, 9 gives "viewModel" and 0
   * gives "_all". An id outside 0 to 11 gives null, because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh mapper from the DataBinding base
   * adapters library. A caller that changes the list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in a nested class, so it is filled only when convertBrIdToString
   * first reads it, separately from the layout tables.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 12 matches the twelve ids, 0 to 11, put below; SparseArray grows if more are added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 maps to "_all"; ids 1 to 11 hold variable names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "description");
      sKeys.put(3, "explanationHQV");
      sKeys.put(4, "isSelected");
      sKeys.put(5, "item");
      sKeys.put(6, "itemState");
      sKeys.put(7, "listener");
      sKeys.put(8, "timestamp");
      sKeys.put(9, "viewModel");
      sKeys.put(10, "viewState");
      sKeys.put(11, "welcomeName");
    }
  }

  /**
   * Tag-to-layout table read only by getLayoutId. Because it is in its own nested class, its 47
   * String keys are created on the first lookup rather than when DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the tag literals checked in getDataBinder, and values are the resource ids that key
     * INTERNAL_LAYOUT_ID_LOOKUP. So for every layout here, the id getLayoutId returns for its tag
     * leads getDataBinder to the case that accepts that tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Every key starts with "layout/" and ends with "_0". A tag in any other form, for example
      // without the suffix, misses the map and makes getLayoutId return 0.
      sKeys.put("layout/activity_logging_diagram_0", R.layout.activity_logging_diagram);
      sKeys.put("layout/app_edit_text_0", R.layout.app_edit_text);
      sKeys.put("layout/bike_error_list_item_0", R.layout.bike_error_list_item);
      sKeys.put("layout/dialog_card_0", R.layout.dialog_card);
      sKeys.put("layout/dialog_error_0", R.layout.dialog_error);
      sKeys.put("layout/dialog_indeterminate_progress_0", R.layout.dialog_indeterminate_progress);
      sKeys.put("layout/dialog_photo_source_bottom_sheet_0", R.layout.dialog_photo_source_bottom_sheet);
      sKeys.put("layout/dialog_success_0", R.layout.dialog_success);
      sKeys.put("layout/fragment_app_diagnostics_0", R.layout.fragment_app_diagnostics);
      sKeys.put("layout/fragment_bike_list_0", R.layout.fragment_bike_list);
      sKeys.put("layout/fragment_bike_settings_0", R.layout.fragment_bike_settings);
      sKeys.put("layout/fragment_consent_onetrust_0", R.layout.fragment_consent_onetrust);
      sKeys.put("layout/fragment_engine_map_0", R.layout.fragment_engine_map);
      sKeys.put("layout/fragment_engine_map_list_0", R.layout.fragment_engine_map_list);
      sKeys.put("layout/fragment_garage_0", R.layout.fragment_garage);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_operating_condition_0", R.layout.fragment_operating_condition);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_crop_image_0", R.layout.fragment_profile_crop_image);
      sKeys.put("layout/fragment_sag_assistant_0", R.layout.fragment_sag_assistant);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_suspension_settings_0", R.layout.fragment_suspension_settings);
      sKeys.put("layout/fragment_suspension_settings_list_0", R.layout.fragment_suspension_settings_list);
      sKeys.put("layout/fragment_track_log_details_0", R.layout.fragment_track_log_details);
      sKeys.put("layout/fragment_track_logs_list_0", R.layout.fragment_track_logs_list);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/item_bike_garage_0", R.layout.item_bike_garage);
      sKeys.put("layout/item_bike_garage_operating_conditions_0", R.layout.item_bike_garage_operating_conditions);
      sKeys.put("layout/item_bike_garage_title_0", R.layout.item_bike_garage_title);
      sKeys.put("layout/item_bike_list_0", R.layout.item_bike_list);
      sKeys.put("layout/item_empty_garage_0", R.layout.item_empty_garage);
      sKeys.put("layout/item_spinner_0", R.layout.item_spinner);
      sKeys.put("layout/item_suspension_settings_list_0", R.layout.item_suspension_settings_list);
      sKeys.put("layout/item_user_settings_list_0", R.layout.item_user_settings_list);
      sKeys.put("layout/onboarding_email_consent_0", R.layout.onboarding_email_consent);
      sKeys.put("layout/onboarding_logged_in_0", R.layout.onboarding_logged_in);
      sKeys.put("layout/onboarding_next_button_0", R.layout.onboarding_next_button);
      sKeys.put("layout/onboarding_page_card_next_0", R.layout.onboarding_page_card_next);
      sKeys.put("layout/onboarding_ready_0", R.layout.onboarding_ready);
      sKeys.put("layout/onboarding_register_0", R.layout.onboarding_register);
      sKeys.put("layout/onboarding_terms_0", R.layout.onboarding_terms);
      sKeys.put("layout/onboarding_welcome_0", R.layout.onboarding_welcome);
      sKeys.put("layout/progress_popup_0", R.layout.progress_popup);
      sKeys.put("layout/sag_spinner_0", R.layout.sag_spinner);
      // Last of 47 entries, matching LAYOUT_USERWELCOME. No entry is added or removed after this
      // block.
      sKeys.put("layout/user_welcome_0", R.layout.user_welcome);
    }
  }
}
