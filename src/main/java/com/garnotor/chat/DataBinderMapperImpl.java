/*
 * Maps each data-bound layout of the app to its binding class, and translates between layout
 * resource ids, root view tags and binding property ids. A layout resource id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to get a dense local id from 1 to 86, which getDataBinder switches on.
 * The root view's tag must then equal the matching "layout/<name>_0" string before the binding
 * object is built. getLayoutId runs the other way, from such a tag string back to the resource id,
 * and convertBrIdToString turns a property id from 0 to 14 into its name. All tables are static,
 * filled once by class initialisers and only read afterwards.
 */
package com.garnotor.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.databinding.ActivityAccountBindingImpl;
import com.garnotor.chat.databinding.ActivityAddParticipantSelectBindingImpl;
import com.garnotor.chat.databinding.ActivityAppInfoBindingImpl;
import com.garnotor.chat.databinding.ActivityAuthourInforBindingImpl;
import com.garnotor.chat.databinding.ActivityBackupBeforeUpdateBindingImpl;
import com.garnotor.chat.databinding.ActivityBackupBindingImpl;
import com.garnotor.chat.databinding.ActivityCallInfoBindingImpl;
import com.garnotor.chat.databinding.ActivityChangeNumberBindingImpl;
import com.garnotor.chat.databinding.ActivityChangeNumberCustomNotificationBindingImpl;
import com.garnotor.chat.databinding.ActivityChatMediaBindingImpl;
import com.garnotor.chat.databinding.ActivityChatRoom3BindingImpl;
import com.garnotor.chat.databinding.ActivityCountrySelectionBindingImpl;
import com.garnotor.chat.databinding.ActivityCreateGroupBindingImpl;
import com.garnotor.chat.databinding.ActivityCreateGroupSelectContactBindingImpl;
import com.garnotor.chat.databinding.ActivityDashboardBindingImpl;
import com.garnotor.chat.databinding.ActivityFirstTimeProfileSetupBindingImpl;
import com.garnotor.chat.databinding.ActivityGroupInfoParticipantSearchBindingImpl;
import com.garnotor.chat.databinding.ActivityGroupInfoParticipantSettingsBindingImpl;
import com.garnotor.chat.databinding.ActivityGroupinfoBindingImpl;
import com.garnotor.chat.databinding.ActivityIntroBindingImpl;
import com.garnotor.chat.databinding.ActivityLoginBindingImpl;
import com.garnotor.chat.databinding.ActivityNewBackupBindingImpl;
import com.garnotor.chat.databinding.ActivityPixSelectionDocPreviewBindingImpl;
import com.garnotor.chat.databinding.ActivityPixSelectionPreviewBindingImpl;
import com.garnotor.chat.databinding.ActivityPixSelectionVidPreviewBindingImpl;
import com.garnotor.chat.databinding.ActivityRestoreBackupBindingImpl;
import com.garnotor.chat.databinding.ActivitySelectContactBindingImpl;
import com.garnotor.chat.databinding.ActivitySelectForwardContactBindingImpl;
import com.garnotor.chat.databinding.ActivitySettingsBindingImpl;
import com.garnotor.chat.databinding.ActivitySplashBindingImpl;
import com.garnotor.chat.databinding.ActivityVoiceCallBindingImpl;
import com.garnotor.chat.databinding.ActivityWelcomeBindingImpl;
import com.garnotor.chat.databinding.ActivityZuttelloWebBindingImpl;
import com.garnotor.chat.databinding.AttchmentMenuBindingImpl;
import com.garnotor.chat.databinding.CallHistoryListItemBindingImpl;
import com.garnotor.chat.databinding.CallLogItemBindingImpl;
import com.garnotor.chat.databinding.CommonGroupListItemBindingImpl;
import com.garnotor.chat.databinding.CreateGroupParticipantItemBindingImpl;
import com.garnotor.chat.databinding.CreateGroupSelectContactListItemBindingImpl;
import com.garnotor.chat.databinding.CustomChatListItemBindingImpl;
import com.garnotor.chat.databinding.ForwardSelectChatroomItemBindingImpl;
import com.garnotor.chat.databinding.FragmentChangeNumNotificationBindingImpl;
import com.garnotor.chat.databinding.FragmentChangeNumberConfirmTacBindingImpl;
import com.garnotor.chat.databinding.FragmentChangeNumberGetNumBindingImpl;
import com.garnotor.chat.databinding.FragmentChangeNumberNoticeBindingImpl;
import com.garnotor.chat.databinding.FragmentEditValueDialougBindingImpl;
import com.garnotor.chat.databinding.FragmentMediaDocumentBindingImpl;
import com.garnotor.chat.databinding.FragmentMediaFolderPickerBindingImpl;
import com.garnotor.chat.databinding.FragmentMediaImageBindingImpl;
import com.garnotor.chat.databinding.FragmentRegisterBindingImpl;
import com.garnotor.chat.databinding.FragmentRegisterV2BindingImpl;
import com.garnotor.chat.databinding.FragmentSelectLanguageDialougBindingImpl;
import com.garnotor.chat.databinding.FragmentVerifyTacBindingImpl;
import com.garnotor.chat.databinding.GroupInfoListItemBindingImpl;
import com.garnotor.chat.databinding.GroupInfoMediaListItemBindingImpl;
import com.garnotor.chat.databinding.ItemChatroomListTitleBindingImpl;
import com.garnotor.chat.databinding.ItemCountryBindingImpl;
import com.garnotor.chat.databinding.ItemIncomingContactMessageBindingImpl;
import com.garnotor.chat.databinding.ItemIncomingDocMessageBindingImpl;
import com.garnotor.chat.databinding.ItemIncomingImageMessageBindingImpl;
import com.garnotor.chat.databinding.ItemIncomingTextMessageBindingImpl;
import com.garnotor.chat.databinding.ItemIncomingVideoMessageBindingImpl;
import com.garnotor.chat.databinding.ItemIncomingVoiceMessageBindingImpl;
import com.garnotor.chat.databinding.ItemOutcomingContactMessageBindingImpl;
import com.garnotor.chat.databinding.ItemOutcomingDocMessageBindingImpl;
import com.garnotor.chat.databinding.ItemOutcomingImageMessageBindingImpl;
import com.garnotor.chat.databinding.ItemOutcomingTextMessageBindingImpl;
import com.garnotor.chat.databinding.ItemOutcomingVideoMessageBindingImpl;
import com.garnotor.chat.databinding.ItemOutcomingVoiceMessageBindingImpl;
import com.garnotor.chat.databinding.ItemSelectForwardContactBindingImpl;
import com.garnotor.chat.databinding.LanguageListItemBindingImpl;
import com.garnotor.chat.databinding.LayoutNicknameErrorBindingImpl;
import com.garnotor.chat.databinding.MediaDocumentListItemBindingImpl;
import com.garnotor.chat.databinding.MediaImageListItemBindingImpl;
import com.garnotor.chat.databinding.NicknameSuggestionListItemBindingImpl;
import com.garnotor.chat.databinding.PixSelectedHorizontalItemBindingImpl;
import com.garnotor.chat.databinding.PixSelectedItemBindingImpl;
import com.garnotor.chat.databinding.PopupAlertBindingImpl;
import com.garnotor.chat.databinding.PopupDialogBindingImpl;
import com.garnotor.chat.databinding.PopupImageBindingImpl;
import com.garnotor.chat.databinding.PopupInternetIssueBindingImpl;
import com.garnotor.chat.databinding.PopupLoadingBindingImpl;
import com.garnotor.chat.databinding.PopupSuccessfulBindingImpl;
import com.garnotor.chat.databinding.SelectContactListItemBindingImpl;
import com.garnotor.chat.databinding.SelectedContactListItemBindingImpl;
import com.garnotor.chat.databinding.SuggestSelectContactListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields; every lookup goes through the static tables below, so any number of
 * instances behave the same and share those tables. collectDependencies adds one more mapper, from
 * the base adapters library, to the set this one answers for.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats only values above 0 as a known layout. A layout given id 0 could never be
   * bound.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  /**
   * Ids run without gaps from 1 to 86. Each value must be unique: two constants with the same
   * value would become duplicate case labels in getDataBinder's switch, which Java rejects at
   * compile time.
   */
  private static final int LAYOUT_ACTIVITYADDPARTICIPANTSELECT = 2;

  /**
   * The number itself carries no meaning beyond position. It only has to agree with the put in the
   * static block and the case label in getDataBinder; the real resource id always comes from
   * R.layout.
   */
  private static final int LAYOUT_ACTIVITYAPPINFO = 3;

  private static final int LAYOUT_ACTIVITYAUTHOURINFOR = 4;

  private static final int LAYOUT_ACTIVITYBACKUP = 5;

  private static final int LAYOUT_ACTIVITYBACKUPBEFOREUPDATE = 6;

  private static final int LAYOUT_ACTIVITYCALLINFO = 7;

  private static final int LAYOUT_ACTIVITYCHANGENUMBER = 8;

  private static final int LAYOUT_ACTIVITYCHANGENUMBERCUSTOMNOTIFICATION = 9;

  private static final int LAYOUT_ACTIVITYCHATMEDIA = 10;

  /**
   * The trailing 3 is part of the layout name activity_chat_room3. There is no room1 or room2
   * constant in this table.
   */
  private static final int LAYOUT_ACTIVITYCHATROOM3 = 11;

  private static final int LAYOUT_ACTIVITYCOUNTRYSELECTION = 12;

  private static final int LAYOUT_ACTIVITYCREATEGROUP = 13;

  private static final int LAYOUT_ACTIVITYCREATEGROUPSELECTCONTACT = 14;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 15;

  private static final int LAYOUT_ACTIVITYFIRSTTIMEPROFILESETUP = 16;

  /**
   * Ids follow alphabetical order of the layout file names. Since '_' sorts before the letter 'i',
   * activity_group_info_participant_search (17) and _settings (18) come before activity_groupinfo
   * (19).
   */
  private static final int LAYOUT_ACTIVITYGROUPINFOPARTICIPANTSEARCH = 17;

  private static final int LAYOUT_ACTIVITYGROUPINFOPARTICIPANTSETTINGS = 18;

  /**
   * activity_groupinfo has no underscore between group and info, unlike ids 17 and 18. Every place
   * that names it (put, tag string, class name) uses that same spelling.
   */
  private static final int LAYOUT_ACTIVITYGROUPINFO = 19;

  private static final int LAYOUT_ACTIVITYINTRO = 20;

  private static final int LAYOUT_ACTIVITYLOGIN = 21;

  private static final int LAYOUT_ACTIVITYNEWBACKUP = 22;

  /**
   * Ids 23 to 25 are three separate preview layouts whose names differ only by doc_, nothing, or
   * vid_. Each gets its own binding class and its own tag string.
   */
  private static final int LAYOUT_ACTIVITYPIXSELECTIONDOCPREVIEW = 23;

  private static final int LAYOUT_ACTIVITYPIXSELECTIONPREVIEW = 24;

  private static final int LAYOUT_ACTIVITYPIXSELECTIONVIDPREVIEW = 25;

  private static final int LAYOUT_ACTIVITYRESTOREBACKUP = 26;

  private static final int LAYOUT_ACTIVITYSELECTCONTACT = 27;

  private static final int LAYOUT_ACTIVITYSELECTFORWARDCONTACT = 28;

  private static final int LAYOUT_ACTIVITYSETTINGS = 29;

  private static final int LAYOUT_ACTIVITYSPLASH = 30;

  private static final int LAYOUT_ACTIVITYVOICECALL = 31;

  private static final int LAYOUT_ACTIVITYWELCOME = 32;

  private static final int LAYOUT_ACTIVITYZUTTELLOWEB = 33;

  /**
   * From 34 on, the ids cover layouts whose names do not start with activity_: menus, list items,
   * fragments, message rows and popups, still in alphabetical order of file name.
   */
  private static final int LAYOUT_ATTCHMENTMENU = 34;

  private static final int LAYOUT_CALLHISTORYLISTITEM = 35;

  private static final int LAYOUT_CALLLOGITEM = 36;

  private static final int LAYOUT_COMMONGROUPLISTITEM = 37;

  private static final int LAYOUT_CREATEGROUPPARTICIPANTITEM = 38;

  private static final int LAYOUT_CREATEGROUPSELECTCONTACTLISTITEM = 39;

  private static final int LAYOUT_CUSTOMCHATLISTITEM = 40;

  private static final int LAYOUT_FORWARDSELECTCHATROOMITEM = 41;

  /**
   * Ids 42 to 53 are the fragment_ layouts. fragment_change_num_notification (42) is a separate
   * layout from activity_change_number_custom_notification (9), though both concern notification
   * of a number change by name.
   */
  private static final int LAYOUT_FRAGMENTCHANGENUMNOTIFICATION = 42;

  private static final int LAYOUT_FRAGMENTCHANGENUMBERCONFIRMTAC = 43;

  private static final int LAYOUT_FRAGMENTCHANGENUMBERGETNUM = 44;

  private static final int LAYOUT_FRAGMENTCHANGENUMBERNOTICE = 45;

  private static final int LAYOUT_FRAGMENTEDITVALUEDIALOUG = 46;

  private static final int LAYOUT_FRAGMENTMEDIADOCUMENT = 47;

  private static final int LAYOUT_FRAGMENTMEDIAFOLDERPICKER = 48;

  private static final int LAYOUT_FRAGMENTMEDIAIMAGE = 49;

  private static final int LAYOUT_FRAGMENTREGISTER = 50;

  /**
   * fragment_register (50) and fragment_register_v2 (51) are two distinct layouts with distinct
   * binding classes. A view tagged for one is rejected if bound as the other.
   */
  private static final int LAYOUT_FRAGMENTREGISTERV2 = 51;

  private static final int LAYOUT_FRAGMENTSELECTLANGUAGEDIALOUG = 52;

  private static final int LAYOUT_FRAGMENTVERIFYTAC = 53;

  private static final int LAYOUT_GROUPINFOLISTITEM = 54;

  private static final int LAYOUT_GROUPINFOMEDIALISTITEM = 55;

  private static final int LAYOUT_ITEMCHATROOMLISTTITLE = 56;

  private static final int LAYOUT_ITEMCOUNTRY = 57;

  /**
   * Ids 58 to 63 (incoming) and 64 to 69 (outcoming) list the same six kinds in the same order:
   * contact, doc, image, text, video, voice. So an outcoming id is its incoming counterpart plus
   * 6, e.g. text 61 and 67, voice 63 and 69.
   */
  private static final int LAYOUT_ITEMINCOMINGCONTACTMESSAGE = 58;

  private static final int LAYOUT_ITEMINCOMINGDOCMESSAGE = 59;

  private static final int LAYOUT_ITEMINCOMINGIMAGEMESSAGE = 60;

  private static final int LAYOUT_ITEMINCOMINGTEXTMESSAGE = 61;

  private static final int LAYOUT_ITEMINCOMINGVIDEOMESSAGE = 62;

  private static final int LAYOUT_ITEMINCOMINGVOICEMESSAGE = 63;

  private static final int LAYOUT_ITEMOUTCOMINGCONTACTMESSAGE = 64;

  private static final int LAYOUT_ITEMOUTCOMINGDOCMESSAGE = 65;

  private static final int LAYOUT_ITEMOUTCOMINGIMAGEMESSAGE = 66;

  private static final int LAYOUT_ITEMOUTCOMINGTEXTMESSAGE = 67;

  private static final int LAYOUT_ITEMOUTCOMINGVIDEOMESSAGE = 68;

  private static final int LAYOUT_ITEMOUTCOMINGVOICEMESSAGE = 69;

  /**
   * item_select_forward_contact (70) is a row layout, separate from
   * activity_select_forward_contact (28). The names differ only in their prefix, and the tag
   * strings differ the same way.
   */
  private static final int LAYOUT_ITEMSELECTFORWARDCONTACT = 70;

  private static final int LAYOUT_LANGUAGELISTITEM = 71;

  private static final int LAYOUT_LAYOUTNICKNAMEERROR = 72;

  private static final int LAYOUT_MEDIADOCUMENTLISTITEM = 73;

  private static final int LAYOUT_MEDIAIMAGELISTITEM = 74;

  private static final int LAYOUT_NICKNAMESUGGESTIONLISTITEM = 75;

  private static final int LAYOUT_PIXSELECTEDHORIZONTALITEM = 76;

  private static final int LAYOUT_PIXSELECTEDITEM = 77;

  /**
   * Ids 78 to 83 are the six popup_ layouts, each with its own binding class.
   */
  private static final int LAYOUT_POPUPALERT = 78;

  private static final int LAYOUT_POPUPDIALOG = 79;

  private static final int LAYOUT_POPUPIMAGE = 80;

  private static final int LAYOUT_POPUPINTERNETISSUE = 81;

  private static final int LAYOUT_POPUPLOADING = 82;

  private static final int LAYOUT_POPUPSUCCESSFUL = 83;

  private static final int LAYOUT_SELECTCONTACTLISTITEM = 84;

  private static final int LAYOUT_SELECTEDCONTACTLISTITEM = 85;

  /**
   * 86 is the highest id and also the number of layouts. A new layout would take 87, and needs
   * four edits to bind: a constant, a put in the static block below, a case in getDataBinder, and
   * a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_SUGGESTSELECTCONTACTLISTITEM = 86;

  /**
   * Keyed by R.layout resource id, with the local constant above as the value. The capacity of 86
   * matches the number of puts, so the array does not grow while being filled. After the static
   * block it is only read.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(86);

  static {
    // A layout missing from these puts makes get return 0. getDataBinder would then return null
    // for it even if a case for it existed in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_participant_select, LAYOUT_ACTIVITYADDPARTICIPANTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_info, LAYOUT_ACTIVITYAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authour_infor, LAYOUT_ACTIVITYAUTHOURINFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup, LAYOUT_ACTIVITYBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup_before_update, LAYOUT_ACTIVITYBACKUPBEFOREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_info, LAYOUT_ACTIVITYCALLINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_number, LAYOUT_ACTIVITYCHANGENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_number_custom_notification, LAYOUT_ACTIVITYCHANGENUMBERCUSTOMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_media, LAYOUT_ACTIVITYCHATMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room3, LAYOUT_ACTIVITYCHATROOM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_selection, LAYOUT_ACTIVITYCOUNTRYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group, LAYOUT_ACTIVITYCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group_select_contact, LAYOUT_ACTIVITYCREATEGROUPSELECTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_time_profile_setup, LAYOUT_ACTIVITYFIRSTTIMEPROFILESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_info_participant_search, LAYOUT_ACTIVITYGROUPINFOPARTICIPANTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_info_participant_settings, LAYOUT_ACTIVITYGROUPINFOPARTICIPANTSETTINGS);
    // activity_groupinfo, id 19, is put after the two activity_group_info_participant_ layouts,
    // matching the order of the constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_groupinfo, LAYOUT_ACTIVITYGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_backup, LAYOUT_ACTIVITYNEWBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pix_selection_doc_preview, LAYOUT_ACTIVITYPIXSELECTIONDOCPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pix_selection_preview, LAYOUT_ACTIVITYPIXSELECTIONPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pix_selection_vid_preview, LAYOUT_ACTIVITYPIXSELECTIONVIDPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restore_backup, LAYOUT_ACTIVITYRESTOREBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_contact, LAYOUT_ACTIVITYSELECTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_forward_contact, LAYOUT_ACTIVITYSELECTFORWARDCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_call, LAYOUT_ACTIVITYVOICECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zuttello_web, LAYOUT_ACTIVITYZUTTELLOWEB);
    // Putting the same resource id twice would keep only the later local id, since
    // SparseIntArray.put replaces an existing value for a key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attchment_menu, LAYOUT_ATTCHMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_history_list_item, LAYOUT_CALLHISTORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_log_item, LAYOUT_CALLLOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_group_list_item, LAYOUT_COMMONGROUPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_group_participant_item, LAYOUT_CREATEGROUPPARTICIPANTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_group_select_contact_list_item, LAYOUT_CREATEGROUPSELECTCONTACTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_chat_list_item, LAYOUT_CUSTOMCHATLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forward_select_chatroom_item, LAYOUT_FORWARDSELECTCHATROOMITEM);
    // The fragment_ layouts, local ids 42 to 53, start here. Each pairs the R.layout entry of the
    // same name with its constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_num_notification, LAYOUT_FRAGMENTCHANGENUMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_number_confirm_tac, LAYOUT_FRAGMENTCHANGENUMBERCONFIRMTAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_number_get_num, LAYOUT_FRAGMENTCHANGENUMBERGETNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_number_notice, LAYOUT_FRAGMENTCHANGENUMBERNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_value_dialoug, LAYOUT_FRAGMENTEDITVALUEDIALOUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_document, LAYOUT_FRAGMENTMEDIADOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_folder_picker, LAYOUT_FRAGMENTMEDIAFOLDERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_image, LAYOUT_FRAGMENTMEDIAIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_v2, LAYOUT_FRAGMENTREGISTERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_language_dialoug, LAYOUT_FRAGMENTSELECTLANGUAGEDIALOUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_tac, LAYOUT_FRAGMENTVERIFYTAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_info_list_item, LAYOUT_GROUPINFOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_info_media_list_item, LAYOUT_GROUPINFOMEDIALISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatroom_list_title, LAYOUT_ITEMCHATROOMLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    // The incoming and outcoming message rows (58 to 69) are entered as two runs of six in the
    // same kind order, so each row layout has its own entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_incoming_contact_message, LAYOUT_ITEMINCOMINGCONTACTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_incoming_doc_message, LAYOUT_ITEMINCOMINGDOCMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_incoming_image_message, LAYOUT_ITEMINCOMINGIMAGEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_incoming_text_message, LAYOUT_ITEMINCOMINGTEXTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_incoming_video_message, LAYOUT_ITEMINCOMINGVIDEOMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_incoming_voice_message, LAYOUT_ITEMINCOMINGVOICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outcoming_contact_message, LAYOUT_ITEMOUTCOMINGCONTACTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outcoming_doc_message, LAYOUT_ITEMOUTCOMINGDOCMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outcoming_image_message, LAYOUT_ITEMOUTCOMINGIMAGEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outcoming_text_message, LAYOUT_ITEMOUTCOMINGTEXTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outcoming_video_message, LAYOUT_ITEMOUTCOMINGVIDEOMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outcoming_voice_message, LAYOUT_ITEMOUTCOMINGVOICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_forward_contact, LAYOUT_ITEMSELECTFORWARDCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_list_item, LAYOUT_LANGUAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_nickname_error, LAYOUT_LAYOUTNICKNAMEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_document_list_item, LAYOUT_MEDIADOCUMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_image_list_item, LAYOUT_MEDIAIMAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nickname_suggestion_list_item, LAYOUT_NICKNAMESUGGESTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pix_selected_horizontal_item, LAYOUT_PIXSELECTEDHORIZONTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pix_selected_item, LAYOUT_PIXSELECTEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_alert, LAYOUT_POPUPALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_dialog, LAYOUT_POPUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_image, LAYOUT_POPUPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_internet_issue, LAYOUT_POPUPINTERNETISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_loading, LAYOUT_POPUPLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_successful, LAYOUT_POPUPSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_contact_list_item, LAYOUT_SELECTCONTACTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selected_contact_list_item, LAYOUT_SELECTEDCONTACTLISTITEM);
    // This is the last of 86 puts, one for each constant from 1 to 86. Every case label in
    // getDataBinder can therefore be reached from some resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suggest_select_contact_list_item, LAYOUT_SUGGESTSELECTCONTACTLISTITEM);
  }

  /**
   * Builds the binding for a single inflated root view. Example: R.layout.popup_alert maps to
   * local id 78. The view's tag must then be the String "layout/popup_alert_0", and the result is
   * a new PopupAlertBindingImpl over that component and view. A resource id with no entry in the
   * table yields null rather than an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId has no entry, which is why a plain > 0 test is
    // enough to tell known layouts from unknown ones.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an unknown layoutId returns null without the
      // view being touched.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a known layout, a root view with no tag fails here with a RuntimeException before
        // the switch. The IllegalArgumentException inside each case covers only a tag that is
        // present but different.
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a string literal, so a tag that is not a String never matches
      // and ends in the IllegalArgumentException. The message shows the tag through its toString.
      switch(localizedLayoutId) {
        // Every case has the same shape: an exact match on "layout/<name>_0" builds the binding,
        // and anything else throws. For example, a tag of "layout/activity_account_1" here throws
        // with "Received: layout/activity_account_1".
        case  LAYOUT_ACTIVITYACCOUNT: {
          if ("layout/activity_account_0".equals(tag)) {
            // A new binding object is created on every call and nothing is cached. Binding the
            // same view twice gives two separate instances.
            return new ActivityAccountBindingImpl(component, view);
          }
          // The throw ends the case, so no case falls through to the next even though none has a
          // break.
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPARTICIPANTSELECT: {
          if ("layout/activity_add_participant_select_0".equals(tag)) {
            return new ActivityAddParticipantSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_participant_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPINFO: {
          if ("layout/activity_app_info_0".equals(tag)) {
            return new ActivityAppInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_info is invalid. Received: " + tag);
        }
        // activity_authour_infor is spelled the same way in its constant, put, tag string and
        // class name. Changing one spelling without the others breaks the match.
        case  LAYOUT_ACTIVITYAUTHOURINFOR: {
          if ("layout/activity_authour_infor_0".equals(tag)) {
            return new ActivityAuthourInforBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authour_infor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKUP: {
          if ("layout/activity_backup_0".equals(tag)) {
            return new ActivityBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKUPBEFOREUPDATE: {
          if ("layout/activity_backup_before_update_0".equals(tag)) {
            return new ActivityBackupBeforeUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_backup_before_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLINFO: {
          if ("layout/activity_call_info_0".equals(tag)) {
            return new ActivityCallInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGENUMBER: {
          if ("layout/activity_change_number_0".equals(tag)) {
            return new ActivityChangeNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_number is invalid. Received: " + tag);
        }
        // Expects the tag of activity_change_number_custom_notification exactly. The
        // fragment_change_num_notification case below expects a different string and builds a
        // different class.
        case  LAYOUT_ACTIVITYCHANGENUMBERCUSTOMNOTIFICATION: {
          if ("layout/activity_change_number_custom_notification_0".equals(tag)) {
            return new ActivityChangeNumberCustomNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_number_custom_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATMEDIA: {
          if ("layout/activity_chat_media_0".equals(tag)) {
            return new ActivityChatMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_media is invalid. Received: " + tag);
        }
        // The expected tag is "layout/activity_chat_room3_0": the 3 belongs to the name, and _0
        // follows it.
        case  LAYOUT_ACTIVITYCHATROOM3: {
          if ("layout/activity_chat_room3_0".equals(tag)) {
            return new ActivityChatRoom3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRYSELECTION: {
          if ("layout/activity_country_selection_0".equals(tag)) {
            return new ActivityCountrySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEGROUP: {
          if ("layout/activity_create_group_0".equals(tag)) {
            return new ActivityCreateGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEGROUPSELECTCONTACT: {
          if ("layout/activity_create_group_select_contact_0".equals(tag)) {
            return new ActivityCreateGroupSelectContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_group_select_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRSTTIMEPROFILESETUP: {
          if ("layout/activity_first_time_profile_setup_0".equals(tag)) {
            return new ActivityFirstTimeProfileSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_time_profile_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPINFOPARTICIPANTSEARCH: {
          if ("layout/activity_group_info_participant_search_0".equals(tag)) {
            return new ActivityGroupInfoParticipantSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_info_participant_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPINFOPARTICIPANTSETTINGS: {
          if ("layout/activity_group_info_participant_settings_0".equals(tag)) {
            return new ActivityGroupInfoParticipantSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_info_participant_settings is invalid. Received: " + tag);
        }
        // Matches "layout/activity_groupinfo_0" with no underscore inside groupinfo. A tag spelled
        // "layout/activity_group_info_0" would be rejected here.
        case  LAYOUT_ACTIVITYGROUPINFO: {
          if ("layout/activity_groupinfo_0".equals(tag)) {
            return new ActivityGroupinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_groupinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // The message names the layout without the "layout/" prefix and "_0" suffix, while the
          // received part shows the full tag that was actually found.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWBACKUP: {
          if ("layout/activity_new_backup_0".equals(tag)) {
            return new ActivityNewBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_backup is invalid. Received: " + tag);
        }
        // The three pix_selection preview cases (23 to 25) each accept only their own tag. A doc
        // preview tag given with the image preview's layoutId throws.
        case  LAYOUT_ACTIVITYPIXSELECTIONDOCPREVIEW: {
          if ("layout/activity_pix_selection_doc_preview_0".equals(tag)) {
            return new ActivityPixSelectionDocPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pix_selection_doc_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIXSELECTIONPREVIEW: {
          if ("layout/activity_pix_selection_preview_0".equals(tag)) {
            return new ActivityPixSelectionPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pix_selection_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIXSELECTIONVIDPREVIEW: {
          if ("layout/activity_pix_selection_vid_preview_0".equals(tag)) {
            return new ActivityPixSelectionVidPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pix_selection_vid_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTOREBACKUP: {
          if ("layout/activity_restore_backup_0".equals(tag)) {
            return new ActivityRestoreBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restore_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCONTACT: {
          if ("layout/activity_select_contact_0".equals(tag)) {
            return new ActivitySelectContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTFORWARDCONTACT: {
          if ("layout/activity_select_forward_contact_0".equals(tag)) {
            return new ActivitySelectForwardContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_forward_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICECALL: {
          if ("layout/activity_voice_call_0".equals(tag)) {
            return new ActivityVoiceCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZUTTELLOWEB: {
          if ("layout/activity_zuttello_web_0".equals(tag)) {
            return new ActivityZuttelloWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zuttello_web is invalid. Received: " + tag);
        }
        // attchment_menu is used with this spelling in the tag string and class name.
        case  LAYOUT_ATTCHMENTMENU: {
          if ("layout/attchment_menu_0".equals(tag)) {
            return new AttchmentMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attchment_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLHISTORYLISTITEM: {
          if ("layout/call_history_list_item_0".equals(tag)) {
            return new CallHistoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for call_history_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLLOGITEM: {
          if ("layout/call_log_item_0".equals(tag)) {
            return new CallLogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for call_log_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONGROUPLISTITEM: {
          if ("layout/common_group_list_item_0".equals(tag)) {
            return new CommonGroupListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_group_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEGROUPPARTICIPANTITEM: {
          if ("layout/create_group_participant_item_0".equals(tag)) {
            return new CreateGroupParticipantItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_group_participant_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEGROUPSELECTCONTACTLISTITEM: {
          if ("layout/create_group_select_contact_list_item_0".equals(tag)) {
            return new CreateGroupSelectContactListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_group_select_contact_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCHATLISTITEM: {
          if ("layout/custom_chat_list_item_0".equals(tag)) {
            return new CustomChatListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_chat_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FORWARDSELECTCHATROOMITEM: {
          if ("layout/forward_select_chatroom_item_0".equals(tag)) {
            return new ForwardSelectChatroomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forward_select_chatroom_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGENUMNOTIFICATION: {
          if ("layout/fragment_change_num_notification_0".equals(tag)) {
            return new FragmentChangeNumNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_num_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGENUMBERCONFIRMTAC: {
          if ("layout/fragment_change_number_confirm_tac_0".equals(tag)) {
            return new FragmentChangeNumberConfirmTacBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_number_confirm_tac is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGENUMBERGETNUM: {
          if ("layout/fragment_change_number_get_num_0".equals(tag)) {
            return new FragmentChangeNumberGetNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_number_get_num is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGENUMBERNOTICE: {
          if ("layout/fragment_change_number_notice_0".equals(tag)) {
            return new FragmentChangeNumberNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_number_notice is invalid. Received: " + tag);
        }
        // fragment_edit_value_dialoug keeps this spelling in the tag. A tag spelled with "dialog"
        // would not match.
        case  LAYOUT_FRAGMENTEDITVALUEDIALOUG: {
          if ("layout/fragment_edit_value_dialoug_0".equals(tag)) {
            return new FragmentEditValueDialougBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_value_dialoug is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIADOCUMENT: {
          if ("layout/fragment_media_document_0".equals(tag)) {
            return new FragmentMediaDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_document is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIAFOLDERPICKER: {
          if ("layout/fragment_media_folder_picker_0".equals(tag)) {
            return new FragmentMediaFolderPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_folder_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIAIMAGE: {
          if ("layout/fragment_media_image_0".equals(tag)) {
            return new FragmentMediaImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_image is invalid. Received: " + tag);
        }
        // fragment_register and fragment_register_v2 (next case) have separate tags.
        // "layout/fragment_register_v2_0" given with the fragment_register id throws.
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERV2: {
          if ("layout/fragment_register_v2_0".equals(tag)) {
            return new FragmentRegisterV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTLANGUAGEDIALOUG: {
          if ("layout/fragment_select_language_dialoug_0".equals(tag)) {
            return new FragmentSelectLanguageDialougBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_language_dialoug is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYTAC: {
          if ("layout/fragment_verify_tac_0".equals(tag)) {
            return new FragmentVerifyTacBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_tac is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPINFOLISTITEM: {
          if ("layout/group_info_list_item_0".equals(tag)) {
            return new GroupInfoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_info_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPINFOMEDIALISTITEM: {
          if ("layout/group_info_media_list_item_0".equals(tag)) {
            return new GroupInfoMediaListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_info_media_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATROOMLISTTITLE: {
          if ("layout/item_chatroom_list_title_0".equals(tag)) {
            return new ItemChatroomListTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chatroom_list_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRY: {
          if ("layout/item_country_0".equals(tag)) {
            return new ItemCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
        }
        // The incoming message rows start here; each of the six kinds has its own tag and binding
        // class.
        case  LAYOUT_ITEMINCOMINGCONTACTMESSAGE: {
          if ("layout/item_incoming_contact_message_0".equals(tag)) {
            return new ItemIncomingContactMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_contact_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGDOCMESSAGE: {
          if ("layout/item_incoming_doc_message_0".equals(tag)) {
            return new ItemIncomingDocMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_doc_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGIMAGEMESSAGE: {
          if ("layout/item_incoming_image_message_0".equals(tag)) {
            return new ItemIncomingImageMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_image_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGTEXTMESSAGE: {
          if ("layout/item_incoming_text_message_0".equals(tag)) {
            return new ItemIncomingTextMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_text_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGVIDEOMESSAGE: {
          if ("layout/item_incoming_video_message_0".equals(tag)) {
            return new ItemIncomingVideoMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_video_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGVOICEMESSAGE: {
          if ("layout/item_incoming_voice_message_0".equals(tag)) {
            return new ItemIncomingVoiceMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_voice_message is invalid. Received: " + tag);
        }
        // The outcoming rows mirror the incoming ones six ids earlier. Each expects a tag with
        // item_outcoming_ in place of item_incoming_.
        case  LAYOUT_ITEMOUTCOMINGCONTACTMESSAGE: {
          if ("layout/item_outcoming_contact_message_0".equals(tag)) {
            return new ItemOutcomingContactMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_contact_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTCOMINGDOCMESSAGE: {
          if ("layout/item_outcoming_doc_message_0".equals(tag)) {
            return new ItemOutcomingDocMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_doc_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTCOMINGIMAGEMESSAGE: {
          if ("layout/item_outcoming_image_message_0".equals(tag)) {
            return new ItemOutcomingImageMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_image_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTCOMINGTEXTMESSAGE: {
          if ("layout/item_outcoming_text_message_0".equals(tag)) {
            return new ItemOutcomingTextMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_text_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTCOMINGVIDEOMESSAGE: {
          if ("layout/item_outcoming_video_message_0".equals(tag)) {
            return new ItemOutcomingVideoMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_video_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTCOMINGVOICEMESSAGE: {
          if ("layout/item_outcoming_voice_message_0".equals(tag)) {
            return new ItemOutcomingVoiceMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_voice_message is invalid. Received: " + tag);
        }
        // This row layout's tag is "layout/item_select_forward_contact_0", distinct from the
        // activity_select_forward_contact case, which expects an activity_ prefix.
        case  LAYOUT_ITEMSELECTFORWARDCONTACT: {
          if ("layout/item_select_forward_contact_0".equals(tag)) {
            return new ItemSelectForwardContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_forward_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGELISTITEM: {
          if ("layout/language_list_item_0".equals(tag)) {
            return new LanguageListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNICKNAMEERROR: {
          if ("layout/layout_nickname_error_0".equals(tag)) {
            return new LayoutNicknameErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_nickname_error is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIADOCUMENTLISTITEM: {
          if ("layout/media_document_list_item_0".equals(tag)) {
            return new MediaDocumentListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_document_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAIMAGELISTITEM: {
          if ("layout/media_image_list_item_0".equals(tag)) {
            return new MediaImageListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_image_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NICKNAMESUGGESTIONLISTITEM: {
          if ("layout/nickname_suggestion_list_item_0".equals(tag)) {
            return new NicknameSuggestionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nickname_suggestion_list_item is invalid. Received: " + tag);
        }
        // pix_selected_horizontal_item and pix_selected_item (next case) are different layouts, so
        // the tag must name the right one.
        case  LAYOUT_PIXSELECTEDHORIZONTALITEM: {
          if ("layout/pix_selected_horizontal_item_0".equals(tag)) {
            return new PixSelectedHorizontalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pix_selected_horizontal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PIXSELECTEDITEM: {
          if ("layout/pix_selected_item_0".equals(tag)) {
            return new PixSelectedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pix_selected_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPALERT: {
          if ("layout/popup_alert_0".equals(tag)) {
            return new PopupAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDIALOG: {
          if ("layout/popup_dialog_0".equals(tag)) {
            return new PopupDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPIMAGE: {
          if ("layout/popup_image_0".equals(tag)) {
            return new PopupImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_image is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPINTERNETISSUE: {
          if ("layout/popup_internet_issue_0".equals(tag)) {
            return new PopupInternetIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_internet_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPLOADING: {
          if ("layout/popup_loading_0".equals(tag)) {
            return new PopupLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSUCCESSFUL: {
          if ("layout/popup_successful_0".equals(tag)) {
            return new PopupSuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_successful is invalid. Received: " + tag);
        }
        // select_contact_list_item, selected_contact_list_item and
        // suggest_select_contact_list_item are three separate row layouts, each checked against
        // its own tag.
        case  LAYOUT_SELECTCONTACTLISTITEM: {
          if ("layout/select_contact_list_item_0".equals(tag)) {
            return new SelectContactListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_contact_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTEDCONTACTLISTITEM: {
          if ("layout/selected_contact_list_item_0".equals(tag)) {
            return new SelectedContactListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selected_contact_list_item is invalid. Received: " + tag);
        }
        // There is no default branch. Local ids come only from the table, which holds values 1 to
        // 86, and each has a case, so control leaves the switch only by return or throw.
        case  LAYOUT_SUGGESTSELECTCONTACTLISTITEM: {
          if ("layout/suggest_select_contact_list_item_0".equals(tag)) {
            return new SuggestSelectContactListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for suggest_select_contact_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a root made of several views. Only views[0]'s tag is read, and if views[0] itself
   * is null, getTag throws a NullPointerException. The switch below has no cases, so for every
   * layout in the table the call returns null once a tag is present, and throws a RuntimeException
   * when views[0] has none.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes first because views[0] below would throw
    // ArrayIndexOutOfBoundsException on an empty array. Null or empty input returns null before
    // any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form: 0 for an unknown layoutId, which skips straight to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view form, a known layout without a tag fails here rather than
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // No layout in the table has a case here, so control always falls out of this switch to the
      // null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a root tag string into its layout resource
   * id. "layout/popup_alert_0" returns R.layout.popup_alert, while "layout/popup_alert_1", any
   * other unlisted string, or null returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Tested first so a null tag returns 0 without touching InnerLayoutIdLookup, which also avoids
    // loading that class for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block. The 86-entry
    // map is therefore built on the first non-null call, not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present; unboxing a null would throw NullPointerException,
    // which is why null is checked explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into its name: 9 gives "model" and 0 gives "_all". SparseArray.get
   * returns null for any key it lacks, so an id outside 0 to 14 gives null, not an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here triggers InnerBrLookup's static initialiser, which
    // fills the 15 names.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding one newly created mapper from the
   * androidx.databinding base adapters library. Callers may change the list without affecting
   * later calls. The capacity of 1 matches that single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-name table. Because it is its own nested class, its table is filled on
   * the first read of sKeys rather than when the outer mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 15 matches the keys 0 to 14 put below, so the array does not grow while
     * filling.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Key 0 is "_all", the only name starting with an underscore. Ids 1 to 14 follow in
      // alphabetical order of property name, so a new name inserted mid-list would shift every
      // later id.
      sKeys.put(0, "_all");
      sKeys.put(1, "callHistory");
      sKeys.put(2, "chatroom");
      sKeys.put(3, "contact");
      sKeys.put(4, "data");
      // isincoming (5) and isincomming (6) are two distinct names with their own ids. Lookups are
      // exact, so 5 returns only the first spelling and 6 only the second.
      sKeys.put(5, "isincoming");
      sKeys.put(6, "isincomming");
      sKeys.put(7, "ismissed");
      sKeys.put(8, "memberid");
      sKeys.put(9, "model");
      sKeys.put(10, "nickname");
      sKeys.put(11, "selectContactForChat");
      sKeys.put(12, "suggestion");
      sKeys.put(13, "userlevel");
      // 14 is the highest key. convertBrIdToString(15) or any larger or negative id has no entry
      // and returns null.
      sKeys.put(14, "viewmodel");
    }
  }

  /**
   * Holder for the tag-to-resource-id map used by getLayoutId. Each key is the exact string that
   * the matching case in getDataBinder compares against, so a tag changed in one place must be
   * changed in the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 86, HashMap rounds its table up to 128 buckets, giving a resize
     * threshold of 96 at the default 0.75 load factor. The 86 puts below therefore never trigger a
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(86);

    static {
      // Each key is "layout/" plus the layout name plus "_0". The value is the fully qualified
      // R.layout entry, the same id that INTERNAL_LAYOUT_ID_LOOKUP is keyed by, so getLayoutId's
      // result feeds straight back into getDataBinder.
      sKeys.put("layout/activity_account_0", com.garnotor.chat.R.layout.activity_account);
      sKeys.put("layout/activity_add_participant_select_0", com.garnotor.chat.R.layout.activity_add_participant_select);
      sKeys.put("layout/activity_app_info_0", com.garnotor.chat.R.layout.activity_app_info);
      sKeys.put("layout/activity_authour_infor_0", com.garnotor.chat.R.layout.activity_authour_infor);
      sKeys.put("layout/activity_backup_0", com.garnotor.chat.R.layout.activity_backup);
      sKeys.put("layout/activity_backup_before_update_0", com.garnotor.chat.R.layout.activity_backup_before_update);
      sKeys.put("layout/activity_call_info_0", com.garnotor.chat.R.layout.activity_call_info);
      sKeys.put("layout/activity_change_number_0", com.garnotor.chat.R.layout.activity_change_number);
      sKeys.put("layout/activity_change_number_custom_notification_0", com.garnotor.chat.R.layout.activity_change_number_custom_notification);
      sKeys.put("layout/activity_chat_media_0", com.garnotor.chat.R.layout.activity_chat_media);
      // The key keeps the 3 from activity_chat_room3 before the _0 suffix.
      sKeys.put("layout/activity_chat_room3_0", com.garnotor.chat.R.layout.activity_chat_room3);
      sKeys.put("layout/activity_country_selection_0", com.garnotor.chat.R.layout.activity_country_selection);
      sKeys.put("layout/activity_create_group_0", com.garnotor.chat.R.layout.activity_create_group);
      sKeys.put("layout/activity_create_group_select_contact_0", com.garnotor.chat.R.layout.activity_create_group_select_contact);
      sKeys.put("layout/activity_dashboard_0", com.garnotor.chat.R.layout.activity_dashboard);
      sKeys.put("layout/activity_first_time_profile_setup_0", com.garnotor.chat.R.layout.activity_first_time_profile_setup);
      sKeys.put("layout/activity_group_info_participant_search_0", com.garnotor.chat.R.layout.activity_group_info_participant_search);
      sKeys.put("layout/activity_group_info_participant_settings_0", com.garnotor.chat.R.layout.activity_group_info_participant_settings);
      // Keyed "layout/activity_groupinfo_0" with no inner underscore, matching the string the
      // ACTIVITYGROUPINFO case checks.
      sKeys.put("layout/activity_groupinfo_0", com.garnotor.chat.R.layout.activity_groupinfo);
      sKeys.put("layout/activity_intro_0", com.garnotor.chat.R.layout.activity_intro);
      sKeys.put("layout/activity_login_0", com.garnotor.chat.R.layout.activity_login);
      sKeys.put("layout/activity_new_backup_0", com.garnotor.chat.R.layout.activity_new_backup);
      sKeys.put("layout/activity_pix_selection_doc_preview_0", com.garnotor.chat.R.layout.activity_pix_selection_doc_preview);
      sKeys.put("layout/activity_pix_selection_preview_0", com.garnotor.chat.R.layout.activity_pix_selection_preview);
      sKeys.put("layout/activity_pix_selection_vid_preview_0", com.garnotor.chat.R.layout.activity_pix_selection_vid_preview);
      sKeys.put("layout/activity_restore_backup_0", com.garnotor.chat.R.layout.activity_restore_backup);
      sKeys.put("layout/activity_select_contact_0", com.garnotor.chat.R.layout.activity_select_contact);
      sKeys.put("layout/activity_select_forward_contact_0", com.garnotor.chat.R.layout.activity_select_forward_contact);
      sKeys.put("layout/activity_settings_0", com.garnotor.chat.R.layout.activity_settings);
      sKeys.put("layout/activity_splash_0", com.garnotor.chat.R.layout.activity_splash);
      sKeys.put("layout/activity_voice_call_0", com.garnotor.chat.R.layout.activity_voice_call);
      sKeys.put("layout/activity_welcome_0", com.garnotor.chat.R.layout.activity_welcome);
      sKeys.put("layout/activity_zuttello_web_0", com.garnotor.chat.R.layout.activity_zuttello_web);
      sKeys.put("layout/attchment_menu_0", com.garnotor.chat.R.layout.attchment_menu);
      sKeys.put("layout/call_history_list_item_0", com.garnotor.chat.R.layout.call_history_list_item);
      sKeys.put("layout/call_log_item_0", com.garnotor.chat.R.layout.call_log_item);
      sKeys.put("layout/common_group_list_item_0", com.garnotor.chat.R.layout.common_group_list_item);
      sKeys.put("layout/create_group_participant_item_0", com.garnotor.chat.R.layout.create_group_participant_item);
      sKeys.put("layout/create_group_select_contact_list_item_0", com.garnotor.chat.R.layout.create_group_select_contact_list_item);
      sKeys.put("layout/custom_chat_list_item_0", com.garnotor.chat.R.layout.custom_chat_list_item);
      sKeys.put("layout/forward_select_chatroom_item_0", com.garnotor.chat.R.layout.forward_select_chatroom_item);
      sKeys.put("layout/fragment_change_num_notification_0", com.garnotor.chat.R.layout.fragment_change_num_notification);
      sKeys.put("layout/fragment_change_number_confirm_tac_0", com.garnotor.chat.R.layout.fragment_change_number_confirm_tac);
      sKeys.put("layout/fragment_change_number_get_num_0", com.garnotor.chat.R.layout.fragment_change_number_get_num);
      sKeys.put("layout/fragment_change_number_notice_0", com.garnotor.chat.R.layout.fragment_change_number_notice);
      sKeys.put("layout/fragment_edit_value_dialoug_0", com.garnotor.chat.R.layout.fragment_edit_value_dialoug);
      sKeys.put("layout/fragment_media_document_0", com.garnotor.chat.R.layout.fragment_media_document);
      sKeys.put("layout/fragment_media_folder_picker_0", com.garnotor.chat.R.layout.fragment_media_folder_picker);
      sKeys.put("layout/fragment_media_image_0", com.garnotor.chat.R.layout.fragment_media_image);
      sKeys.put("layout/fragment_register_0", com.garnotor.chat.R.layout.fragment_register);
      // fragment_register and fragment_register_v2 have separate keys, so each tag resolves to its
      // own resource id.
      sKeys.put("layout/fragment_register_v2_0", com.garnotor.chat.R.layout.fragment_register_v2);
      sKeys.put("layout/fragment_select_language_dialoug_0", com.garnotor.chat.R.layout.fragment_select_language_dialoug);
      sKeys.put("layout/fragment_verify_tac_0", com.garnotor.chat.R.layout.fragment_verify_tac);
      sKeys.put("layout/group_info_list_item_0", com.garnotor.chat.R.layout.group_info_list_item);
      sKeys.put("layout/group_info_media_list_item_0", com.garnotor.chat.R.layout.group_info_media_list_item);
      sKeys.put("layout/item_chatroom_list_title_0", com.garnotor.chat.R.layout.item_chatroom_list_title);
      sKeys.put("layout/item_country_0", com.garnotor.chat.R.layout.item_country);
      // The twelve message-row keys run incoming first, then outcoming, each in contact, doc,
      // image, text, video, voice order, matching ids 58 to 69.
      sKeys.put("layout/item_incoming_contact_message_0", com.garnotor.chat.R.layout.item_incoming_contact_message);
      sKeys.put("layout/item_incoming_doc_message_0", com.garnotor.chat.R.layout.item_incoming_doc_message);
      sKeys.put("layout/item_incoming_image_message_0", com.garnotor.chat.R.layout.item_incoming_image_message);
      sKeys.put("layout/item_incoming_text_message_0", com.garnotor.chat.R.layout.item_incoming_text_message);
      sKeys.put("layout/item_incoming_video_message_0", com.garnotor.chat.R.layout.item_incoming_video_message);
      sKeys.put("layout/item_incoming_voice_message_0", com.garnotor.chat.R.layout.item_incoming_voice_message);
      sKeys.put("layout/item_outcoming_contact_message_0", com.garnotor.chat.R.layout.item_outcoming_contact_message);
      sKeys.put("layout/item_outcoming_doc_message_0", com.garnotor.chat.R.layout.item_outcoming_doc_message);
      sKeys.put("layout/item_outcoming_image_message_0", com.garnotor.chat.R.layout.item_outcoming_image_message);
      sKeys.put("layout/item_outcoming_text_message_0", com.garnotor.chat.R.layout.item_outcoming_text_message);
      sKeys.put("layout/item_outcoming_video_message_0", com.garnotor.chat.R.layout.item_outcoming_video_message);
      sKeys.put("layout/item_outcoming_voice_message_0", com.garnotor.chat.R.layout.item_outcoming_voice_message);
      sKeys.put("layout/item_select_forward_contact_0", com.garnotor.chat.R.layout.item_select_forward_contact);
      sKeys.put("layout/language_list_item_0", com.garnotor.chat.R.layout.language_list_item);
      sKeys.put("layout/layout_nickname_error_0", com.garnotor.chat.R.layout.layout_nickname_error);
      sKeys.put("layout/media_document_list_item_0", com.garnotor.chat.R.layout.media_document_list_item);
      sKeys.put("layout/media_image_list_item_0", com.garnotor.chat.R.layout.media_image_list_item);
      sKeys.put("layout/nickname_suggestion_list_item_0", com.garnotor.chat.R.layout.nickname_suggestion_list_item);
      sKeys.put("layout/pix_selected_horizontal_item_0", com.garnotor.chat.R.layout.pix_selected_horizontal_item);
      sKeys.put("layout/pix_selected_item_0", com.garnotor.chat.R.layout.pix_selected_item);
      sKeys.put("layout/popup_alert_0", com.garnotor.chat.R.layout.popup_alert);
      sKeys.put("layout/popup_dialog_0", com.garnotor.chat.R.layout.popup_dialog);
      sKeys.put("layout/popup_image_0", com.garnotor.chat.R.layout.popup_image);
      sKeys.put("layout/popup_internet_issue_0", com.garnotor.chat.R.layout.popup_internet_issue);
      sKeys.put("layout/popup_loading_0", com.garnotor.chat.R.layout.popup_loading);
      sKeys.put("layout/popup_successful_0", com.garnotor.chat.R.layout.popup_successful);
      sKeys.put("layout/select_contact_list_item_0", com.garnotor.chat.R.layout.select_contact_list_item);
      sKeys.put("layout/selected_contact_list_item_0", com.garnotor.chat.R.layout.selected_contact_list_item);
      // Last of 86 keys, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout added there and to
      // the switch but not here would bind, but its tag would map to 0 in getLayoutId.
      sKeys.put("layout/suggest_select_contact_list_item_0", com.garnotor.chat.R.layout.suggest_select_contact_list_item);
    }
  }
}
