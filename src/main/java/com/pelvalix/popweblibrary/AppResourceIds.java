/*
 * Holds only public static final int constants, each set from a literal, so each is a compile-time
 * constant that Java copies into the code of any class using it. Changing a number here has no
 * effect on such a class until that class is recompiled. Entries are listed in groups by name
 * prefix, not by value, so source order says nothing about numeric order, and related names are
 * not always neighbouring numbers.
 */
package com.pelvalix.popweblibrary;

/**
 * Declared final so it cannot be subclassed; it has no methods and no instance fields, only the
 * constants below.
 */
public final class AppResourceIds {
	/**
	 * Taken together, the values below fill the run 2131165184 to 2131165481 with no gap and no
	 * repeat: 298 names and 298 numbers. A repeated number would make two names refer to one
	 * entry, and both could not appear among the case labels of one switch.
	 */
	public static final int app_name = 2131165226;
	public static final int spacetoobig = 2131165416;
	public static final int cancel_button = 2131165457;
	/**
	 * pourcent (2131165260), empty (2131165261) and popnotepremium (2131165262) are adjacent
	 * numbers although declared apart, while spacetoobig belongs with the later run near
	 * 2131165416.
	 */
	public static final int popnotepremium = 2131165262;
    public static final int pourcent = 2131165260;
    /**
     * pref_languageenglish (2131165247) and LanguageEnglish (2131165252) are different numbers, as
     * is each pref_ key from the entry of similar name further down, e.g. pref_autofocus
     * 2131165228 against Autofocus 2131165378, so one cannot stand in for the other.
     */
    public static final int pref_languageenglish = 2131165247;
    /**
     * A _default entry sits right after its key for countershowad, timershowad, eulaversion,
     * organizemode and overviewmode (2131165256 then 2131165257, and so on), but not for
     * webpagesize, searchengine or touchsensitivity: pref_webpagesize is 2131165233 while its
     * default is 2131165249, 16 higher, so adding 1 to a key does not reliably give its default.
     */
    public static final int pref_countershowad = 2131165256;
    public static final int pref_countershowad_default = 2131165257;
    public static final int pref_timershowad = 2131165258;
    public static final int pref_timershowad_default = 2131165259;
    /**
     * pref_autofocus (2131165228) through pref_anonymousstats (2131165248) fill one unbroken run
     * of 21 values, and the three detached defaults take 2131165249 to 2131165251 right after it.
     */
    public static final int pref_titlebar = 2131165229;
    public static final int pref_autofocus = 2131165228;
    public static final int pref_shaketocleanspace = 2131165234;
    public static final int pref_lockcreation = 2131165230;
	public static final int pref_fullscreen = 2131165231;
	public static final int pref_lockorientation = 2131165232;
	public static final int pref_webpagesize = 2131165233;
    public static final int pref_webpagesize_default = 2131165249;
    public static final int pref_searchengine = 2131165236;
    public static final int pref_searchengine_default = 2131165250;
    public static final int pref_tilttomove = 2131165235;
	public static final int pref_autopause = 2131165237;
	public static final int pref_vibration = 2131165238;
	public static final int pref_defaultdownloadfolder = 2131165239;
    public static final int pref_javascript = 2131165240;
    public static final int pref_blockpopup = 2131165241;
    public static final int pref_handlemapslinks = 2131165242;
    public static final int pref_handleplaystorelinks = 2131165243;
    public static final int pref_handleyoutubelinks = 2131165244;
    public static final int pref_touchsensitivity = 2131165245;
    public static final int pref_touchsensitivity_default = 2131165251;
    public static final int pref_blackbackground = 2131165246;
    public static final int pref_anonymousstats = 2131165248;
    public static final int pref_eulaversion = 2131165253;
    public static final int pref_eulaversion_default = 2131165254;
    public static final int pref_eulaaccepted = 2131165255;
    public static final int pref_organizemode = 2131165273;
    public static final int pref_organizemode_default = 2131165274;
    public static final int pref_overviewmode = 2131165275;
    public static final int pref_overviewmode_default = 2131165276;
    public static final int UserAgent_Desktop = 2131165277;
    /**
     * The five engine names take 2131165263 to 2131165267 in the order Ask, Bing, Google,
     * StartPage, Yahoo, and their _url partners take 2131165268 to 2131165272 in that same order,
     * so each _url value is exactly 5 above its name (Google_Engine 2131165265, Google_Engine_url
     * 2131165270); nothing in this class keeps that gap fixed.
     */
    public static final int Google_Engine = 2131165265;
    public static final int Yahoo_Engine = 2131165267;
    public static final int Ask_Engine = 2131165263;
    public static final int Bing_Engine = 2131165264;
    public static final int StartPage_Engine = 2131165266;
    public static final int Google_Engine_url = 2131165270;
    public static final int Yahoo_Engine_url = 2131165272;
    public static final int Ask_Engine_url = 2131165268;
    public static final int Bing_Engine_url = 2131165269;
    public static final int StartPage_Engine_url = 2131165271;
    public static final int Overview = 2131165412;
    /**
     * Values from here to reloadingoverview cover 2131165418 to 2131165431, with
     * bookmarkfolder_title_new one below bookmark_title_new though declared after it;
     * premiumpackage is the exception at 2131165300.
     */
    public static final int bookmark_title_new = 2131165419;
    public static final int bookmarkfolder_title_new = 2131165418;
    public static final int bookmark_newfolder = 2131165420;
    public static final int bookmark_save = 2131165421;
    public static final int bookmark_load = 2131165422;
    public static final int bookmark_waitloading = 2131165423;
    public static final int enternewurl = 2131165424;
    public static final int nobookmark = 2131165425;
    public static final int premiumcongrat = 2131165426;
    public static final int premiumpackage = 2131165300;
    public static final int restartapp = 2131165427;
    public static final int savebkgd_confirmation = 2131165428;
    public static final int linknothtml = 2131165429;
    public static final int nolinksaved = 2131165430;
    public static final int reloadingoverview = 2131165431;
    /**
     * popuptitlewebpagesize through found cover 2131165401 to 2131165407 but are declared out of
     * numeric order, and kitkatfunctionality and empty below belong to other ranges.
     */
    public static final int popupdescpercent = 2131165402;
    public static final int popuptitlewebpagesize = 2131165401;
    public static final int popuptitlesearchengine = 2131165403;
    public static final int added = 2131165406;
    public static final int found = 2131165407;
    public static final int importdone = 2131165405;
    public static final int historydeleted = 2131165404;
    public static final int kitkatfunctionality = 2131165417;
    public static final int empty = 2131165261;
    
    /**
     * The thirteen cmenu_ entries are consecutive from 2131165432 to 2131165444 in declaration
     * order, so cmenu_openimage plus 12 gives cmenu_downloadimpossible.
     */
    public static final int cmenu_openimage = 2131165432;
    public static final int cmenu_openimageinnewwebpage = 2131165433;
    public static final int cmenu_copyimagelink = 2131165434;
    public static final int cmenu_saveimage = 2131165435;
    public static final int cmenu_openlink = 2131165436;
    public static final int cmenu_openlinkinnewwebpage = 2131165437;
    public static final int cmenu_copylink = 2131165438;
    public static final int cmenu_savelink = 2131165439;
    public static final int cmenu_sharelink = 2131165440;
    public static final int cmenu_downloadstart = 2131165441;
    public static final int cmenu_downloadnostorage = 2131165442;
    public static final int cmenu_downloadnothing = 2131165443;
    public static final int cmenu_downloadimpossible = 2131165444;
    
    /**
     * eula_content (2131165306) lies far from eula_accept and eula_cancel, which are adjacent at
     * 2131165445 and 2131165446.
     */
    public static final int eula_content = 2131165306;
    public static final int eula_accept = 2131165445;
    public static final int eula_cancel = 2131165446;
    
    /**
     * The numeric suffix is not an offset: the titles take 2131165447 and 2131165448, the messages
     * 2131165449 and 2131165450, and limitation_message_99 is 2131165451, only one above
     * limitation_message_2.
     */
    public static final int limitation_title_1 = 2131165447;
    public static final int limitation_title_2 = 2131165448;
    public static final int limitation_message_1 = 2131165449;
    public static final int limitation_message_2 = 2131165450;
    public static final int limitation_message_99 = 2131165451;
    
    public static final int unlicensed_dialog_title = 2131165452;
    public static final int unlicensed_dialog_body = 2131165453;
    public static final int unlicensed_dialog_retry_body = 2131165454;
    public static final int buy_button = 2131165455;
    public static final int retry_button = 2131165456;
    /**
     * quit_button is 2131165458, one above cancel_button (2131165457), which is declared near the
     * top of the class.
     */
    public static final int quit_button = 2131165458;
    /**
     * check_license through application_error run 2131165301 to 2131165305 in declaration order,
     * between premiumpackage (2131165300) and eula_content (2131165306).
     */
    public static final int check_license = 2131165301;
    public static final int checking_license = 2131165302;
    public static final int dont_allow = 2131165303;
    public static final int allow = 2131165304;
    public static final int application_error = 2131165305;
    
    /**
     * app_versionName is one above app_name; Hversion_appname and Hversion_versionname are
     * separate numbers.
     */
    public static final int app_versionName = 2131165227;
    
    /**
     * By value the event entries interleave across prefixes from eventcategory_application
     * (2131165281) to eventlabel_spaceloading (2131165299), so one prefix is not a consecutive
     * run: the eventaction_ values are 2131165282, 2131165285, 2131165288, 2131165293, 2131165295
     * and 2131165298.
     */
    public static final int eventaction_start = 2131165282;
    public static final int eventaction_creation = 2131165285;
    public static final int eventaction_deletion = 2131165288;
    public static final int eventaction_organize = 2131165295;
    public static final int eventaction_zoom = 2131165293;
    public static final int eventaction_loading = 2131165298;

    public static final int eventlabel_appstart = 2131165283;
    public static final int eventlabel_spacecreation = 2131165286;
    public static final int eventlabel_webviewcreation = 2131165287;
    public static final int eventlabel_spacedeletion = 2131165289;
    public static final int eventlabel_webviewdeletion = 2131165290;
    public static final int eventlabel_allwebviewsdeletion = 2131165291;
    public static final int eventlabel_historydeletion = 2131165292;
    public static final int eventlabel_zoomoverview = 2131165294;
    /**
     * eventlabel_organizenormal (2131165297) is declared before eventlabel_organizecenter but is
     * one above it.
     */
    public static final int eventlabel_organizenormal = 2131165297;
    public static final int eventlabel_organizecenter = 2131165296;
    public static final int eventlabel_spaceloading = 2131165299;
    
    public static final int eventcategory_application = 2131165281;
    public static final int eventcategory_userinteraction = 2131165284;
    
    /**
     * The three screenname_ entries are 2131165278 to 2131165280, between UserAgent_Desktop
     * (2131165277) and eventcategory_application (2131165281).
     */
    public static final int screenname_spaceview = 2131165278;
    public static final int screenname_overview = 2131165279;
    public static final int screenname_videoview = 2131165280;
    
    /**
     * Share through SendToSpace take 2131165459 to 2131165470 but are not declared in numeric
     * order: Bookmark holds the lowest and CreateLink the highest.
     */
    public static final int Share = 2131165467;
    public static final int ShareLinkTo = 2131165468;
    public static final int CreateLink = 2131165470;
    public static final int Delete = 2131165469;
    public static final int Bookmark = 2131165459;
    public static final int Duplicate = 2131165461;
    public static final int WebpageCreation = 2131165460;
    public static final int RemoveLinkParent = 2131165462;
    public static final int RemoveLinkChild = 2131165463;
    public static final int RemoveLinkAll = 2131165464;
    public static final int Resize = 2131165465;
    public static final int SendToSpace = 2131165466;
    
    /**
     * Most of this block lies in 2131165372 to 2131165400, NewSpace lowest and AdvancedParameters
     * highest; LanguageEnglish, PrivateBrowsing, DesktopVersion, CleanSpace, Organize, ResizeAll,
     * Offline and Title lie outside that run.
     */
    public static final int FullScreen = 2131165383;
    public static final int Exit = 2131165377;
    public static final int Help = 2131165376;
    public static final int Parameters = 2131165375;
    public static final int SavedForLater = 2131165374;
    public static final int WebPageSize = 2131165385;
    public static final int SearchEngine = 2131165386;
    public static final int LockCreation = 2131165380;
    public static final int TitleBar = 2131165379;
    public static final int Autofocus = 2131165378;
    public static final int TiltToMove = 2131165382;
    public static final int ShakeToCleanSpace = 2131165381;
    public static final int LockOrientation = 2131165384;
    public static final int AutoPause = 2131165387;
    public static final int Vibration = 2131165393;
    public static final int UseDefaultDownloadFolder = 2131165390;
    public static final int EnableJavascript = 2131165391;
    public static final int BlockPopUp = 2131165392;
    public static final int ClearHistory = 2131165388;
    public static final int ImportBookmarks = 2131165389;
	public static final int PrivateBrowsing = 2131165415;
    public static final int DesktopVersion = 2131165414;
    public static final int CleanSpace = 2131165413;
    public static final int TouchSensitivity = 2131165397;
    public static final int GooglePlayLink = 2131165396;
    public static final int YoutubeLink = 2131165395;
    public static final int MapsLink = 2131165394;
    public static final int BlackBackground = 2131165398;
    public static final int AnonymousStats = 2131165399;
    public static final int AdvancedParameters = 2131165400;
    public static final int LanguageEnglish = 2131165252;
    public static final int Spaces = 2131165373;
    public static final int NewSpace = 2131165372;
    public static final int Organize = 2131165410;
    public static final int ResizeAll = 2131165411;
    public static final int Offline = 2131165409;
    public static final int Title = 2131165408;

    /**
     * The H entries run 2131165307 to 2131165371 in declaration order, so for Hmainscreen,
     * Hwebpage, Hrightmenu and Hoverview the entry with suffix n is the base plus n, e.g. Hwebpage
     * 2131165312 and Hwebpage_12 2131165324.
     */
    public static final int Hhelp = 2131165307;
    public static final int Hmainscreen = 2131165308;
    public static final int Hmainscreen_1 = 2131165309;
    public static final int Hmainscreen_2 = 2131165310;
    public static final int Hmainscreen_3 = 2131165311;
    public static final int Hwebpage = 2131165312;
    public static final int Hwebpage_1 = 2131165313;
    public static final int Hwebpage_2 = 2131165314;
    public static final int Hwebpage_3 = 2131165315;
    public static final int Hwebpage_4 = 2131165316;
    public static final int Hwebpage_5 = 2131165317;
    public static final int Hwebpage_6 = 2131165318;
    public static final int Hwebpage_7 = 2131165319;
    public static final int Hwebpage_8 = 2131165320;
    public static final int Hwebpage_9 = 2131165321;
    public static final int Hwebpage_10 = 2131165322;
    public static final int Hwebpage_11 = 2131165323;
    public static final int Hwebpage_12 = 2131165324;
    public static final int Hleftmenu = 2131165325;
    public static final int Hleftmenu_1= 2131165326;
    public static final int Hleftmenu_2 = 2131165327;
    public static final int Hleftmenu_3 = 2131165328;
    public static final int Hleftmenu_4 = 2131165329;
    /**
     * Hleftmenu_SavedLinks (2131165330) sits between Hleftmenu_4 and Hleftmenu_5, so base plus n
     * fails from here on: Hleftmenu is 2131165325 and Hleftmenu_5 is 2131165331, six above, up to
     * Hleftmenu_22 at 2131165348.
     */
    public static final int Hleftmenu_SavedLinks = 2131165330;
    public static final int Hleftmenu_5 = 2131165331;
    public static final int Hleftmenu_6 = 2131165332;
    public static final int Hleftmenu_7 = 2131165333;
    public static final int Hleftmenu_8 = 2131165334;
    public static final int Hleftmenu_9 = 2131165335;
    public static final int Hleftmenu_10 = 2131165336;
    public static final int Hleftmenu_11 = 2131165337;
    public static final int Hleftmenu_12 = 2131165338;
    public static final int Hleftmenu_13 = 2131165339;
    public static final int Hleftmenu_14 = 2131165340;
    public static final int Hleftmenu_15 = 2131165341;
    public static final int Hleftmenu_16 = 2131165342;
    public static final int Hleftmenu_17 = 2131165343;
    public static final int Hleftmenu_18 = 2131165344;
    public static final int Hleftmenu_19 = 2131165345;
    public static final int Hleftmenu_20 = 2131165346;
    public static final int Hleftmenu_21 = 2131165347;
    public static final int Hleftmenu_22 = 2131165348;
    public static final int Hrightmenu = 2131165349;
    public static final int Hrightmenu_1= 2131165350;
    public static final int Hrightmenu_2 = 2131165351;
    public static final int Hrightmenu_3 = 2131165352;
    public static final int Hrightmenu_4 = 2131165353;
    public static final int Hrightmenu_5 = 2131165354;
    public static final int Hrightmenu_6 = 2131165355;
    public static final int Hrightmenu_7 = 2131165356;
    public static final int Hrightmenu_8 = 2131165357;
    public static final int Hrightmenu_9 = 2131165358;
    public static final int Hrightmenu_10= 2131165359;
    public static final int Hoverview = 2131165360;
    public static final int Hoverview_1 = 2131165361;
    public static final int Hoverview_2 = 2131165362;
    public static final int Hoverview_3 = 2131165363;
    public static final int Hoverview_4 = 2131165364;
    public static final int Hoverview_5 = 2131165365;
    public static final int Hoverview_6 = 2131165366;
    public static final int Hoverview_7 = 2131165367;
    /**
     * Hversion and its three suffixed entries close the H run at 2131165368 to 2131165371.
     */
    public static final int Hversion = 2131165368;
    public static final int Hversion_htag= 2131165369;
    public static final int Hversion_appname= 2131165370;
    public static final int Hversion_versionname= 2131165371;

    /**
     * These ten entries hold the lowest values of the class, 2131165184 to 2131165193 in
     * declaration order; cancel_label is a different number from cancel_button and eula_cancel.
     */
    public static final int cancel_label = 2131165184;
    public static final int confirm_label = 2131165185;
    public static final int selected_folder_label = 2131165186;
    public static final int create_folder_label = 2131165187;
    public static final int create_folder_msg = 2131165188;
    public static final int create_folder_success = 2131165189;
    public static final int create_folder_error_no_write_access = 2131165190;
    public static final int create_folder_error_already_exists = 2131165191;
    public static final int create_folder_error = 2131165192;
    public static final int up_label = 2131165193;

    /**
     * The auth_client_ and common_ entries continue from 2131165194 to 2131165224 in declaration
     * order, and wallet_buy_button_place_holder takes 2131165225, one below app_name.
     */
    public static final int auth_client_using_bad_version_title = 2131165194;
    public static final int auth_client_needs_enabling_title = 2131165195;
    public static final int auth_client_needs_installation_title = 2131165196;
    public static final int auth_client_needs_update_title = 2131165197;
    public static final int auth_client_play_services_err_notification_msg = 2131165198;
    public static final int auth_client_requested_by_msg = 2131165199;
    public static final int common_google_play_services_notification_ticker = 2131165200;
    public static final int common_google_play_services_notification_needs_installation_title = 2131165201;
    public static final int common_google_play_services_notification_needs_update_title = 2131165202;
    public static final int common_google_play_services_needs_enabling_title = 2131165203;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131165204;
    public static final int common_google_play_services_install_title = 2131165205;
    public static final int common_google_play_services_install_text_phone = 2131165206;
    public static final int common_google_play_services_install_text_tablet = 2131165207;
    public static final int common_google_play_services_install_button = 2131165208;
    public static final int common_google_play_services_enable_title = 2131165209;
    public static final int common_google_play_services_enable_text = 2131165210;
    public static final int common_google_play_services_enable_button = 2131165211;
    public static final int common_google_play_services_update_title = 2131165212;
    public static final int common_google_play_services_update_text = 2131165213;
    public static final int common_google_play_services_network_error_title = 2131165214;
    public static final int common_google_play_services_network_error_text = 2131165215;
    public static final int common_google_play_services_invalid_account_title = 2131165216;
    public static final int common_google_play_services_invalid_account_text = 2131165217;
    public static final int common_google_play_services_unknown_issue = 2131165218;
    public static final int common_google_play_services_unsupported_title = 2131165219;
    public static final int common_google_play_services_unsupported_text = 2131165220;
    public static final int common_google_play_services_unsupported_date_text = 2131165221;
    public static final int common_google_play_services_update_button = 2131165222;
    public static final int common_signin_button_text = 2131165223;
    public static final int common_signin_button_text_long = 2131165224;
    public static final int wallet_buy_button_place_holder = 2131165225;
    /**
     * The eleven Info entries follow one another from 2131165471 to 2131165481, ending with
     * InfoAmonymousStats, the highest value in the class.
     */
    public static final int InfoDownloadFolder = 2131165471;
    public static final int InfoAutoFocus = 2131165472;
    public static final int InfoVibration = 2131165473;
    public static final int InfoMapsLink = 2131165474;
    public static final int InfoPlayStoreLink = 2131165475;
    public static final int InfoYoutubeLink = 2131165476;
    public static final int InfoJavascript = 2131165477;
    public static final int InfoBlockPopup = 2131165478;
    public static final int InfoTouchSensitivity = 2131165479;
    public static final int InfoBlackBackground = 2131165480;
    public static final int InfoAmonymousStats = 2131165481;
}
