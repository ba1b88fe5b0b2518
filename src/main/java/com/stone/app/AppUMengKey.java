/*
 * Defines a fixed table of string constants and nothing else: every field is a public static final
 * String set from a literal, grouped under section comments and runs of shared name prefixes.
 * There is no mutable state and no method to call, so other code reads the fields directly by
 * name. Each field is a compile-time constant, so javac copies its text into every class that
 * reads it, and a changed value reaches those classes only after they are recompiled. Most values
 * repeat their field names, but several groups hold a different text, noted where they occur.
 */
package com.stone.app;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated from outside, so its fields are reached only as AppUMengKey.NAME; an instance
 * member added here could only be used through an instance that this class builds itself.
 */
public final class AppUMengKey {
    /**
     * The class never calls this empty constructor, and Java code outside cannot, so no object of
     * this type is created; only the static fields matter.
     */
    private AppUMengKey() {
    }

    /*---------------------------------MAIN PAGE--------------------------------*/

    //OPEN_FILE
    public static final String OPEN_DETAIL_OPEN      = "OPEN_DETAIL_OPEN";
    /**
     * This literal repeats the field name, so the text other code receives is OPEN_DETAIL. It is a
     * separate key from OPEN_DETAIL_OPEN above, and a startsWith test on "OPEN_DETAIL" would match
     * both, so only equals tells the two apart.
     */
    public static final String OPEN_DETAIL           = "OPEN_DETAIL";
    public static final String OPEN_THUMBNAIL        = "OPEN_THUMBNAIL";
    public static final String OPEN_INSIDE_DRAWING   = "OPEN_INSIDE_DRAWING";
    public static final String OPEN_OUTSIDE_DRAWING  = "OPEN_OUTSIDE_DRAWING";
    public static final String OPEN_SIZE_DRAWING     = "OPEN_SIZE_DRAWING";
    public static final String OPEN_FILE_ERROR       = "OPEN_FILE_ERROR";

    //CALL_FAVORITES
    public static final String OPEN_FAVORITE         = "OPEN_FAVORITE";

    //SIDEMENUS
    public static final String MENUS_OPEN            = "CALL_CMD_MENU";
    /**
     * This value and MENUS_OPEN above do not repeat their field names: the strings are
     * MAIN_CAD_TIPS_INFORMATION and CALL_CMD_MENU. A search among values for "MENUS_OPEN"
     * therefore finds neither. Renaming the field leaves the text alone, and the literal is what
     * any string comparison sees.
     */
    public static final String MENUS_OPEN_CAD_TIPS_INFORMATION = "MAIN_CAD_TIPS_INFORMATION";

    // 视频教程
    public static final String MENUS_OPEN_HELP_VIDEO = "MAIN_VIDEO_TUTORIAL";

    //MENU_DIALOG
    public static final String MENUS_OPEN_LOGIN      = "OPEN_MENU_LOGIN";

    /**
     * The three message values share the text OPEN_MENU_MESSAGE, and the first two extend it. For
     * example, "OPEN_MENU_MESSAGE_SINGLE".startsWith("OPEN_MENU_MESSAGE") is true, so only an
     * exact equals check separates the plain MENUS_OPEN_MESSAGE key from its SINGLE and ALLREAD
     * variants.
     */
    public static final String MENUS_OPEN_MESSAGE_SINGLE        = "OPEN_MENU_MESSAGE_SINGLE";
    public static final String MENUS_OPEN_MESSAGE_ALLREAD       = "OPEN_MENU_MESSAGE_ALLREAD";
    public static final String MENUS_OPEN_MESSAGE               = "OPEN_MENU_MESSAGE";

    /**
     * From here to the feedback key, each value swaps the field's MENUS_OPEN prefix for OPEN_MENU
     * and keeps the rest, as MENUS_OPEN_LOGIN above does. For example, MENUS_OPEN_SETTINGS holds
     * OPEN_MENU_SETTINGS. A new entry that keeps the same swap stays consistent with its
     * neighbours.
     */
    public static final String MENUS_OPEN_SETTINGS   = "OPEN_MENU_SETTINGS";
    public static final String MENUS_OPEN_HELP       = "OPEN_MENU_HELP";
    public static final String MENUS_OPEN_SHAREAPP   = "OPEN_MENU_SHAREAPP";
    public static final String MENUS_OPEN_AOUBT_OFFICIALWEBSITE  = "OPEN_MENU_AOUBT_OFFICIALWEBSITE";
    public static final String MENUS_OPEN_QQCUSTOMERSERVICE       = "OPEN_MENU_QQCUSTOMERSERVICE";
    public static final String MENUS_OPEN_AOUBT_DWGFASTVIEWWEBSITE      = "OPEN_MENU_AOUBT_DWGFASTVIEWWEBSITE";
    public static final String MENUS_OPEN_AOUBT_CHECKNEWVERSION         = "OPEN_MENU_AOUBT_CHECKNEWVERSION";
    public static final String MENUS_OPEN_AOUBT_FEEDBACK = "OPEN_MENU_AOUBT_FEEDBACK";

    //REVIEW
    public static final String MENUS_OPEN_RATE       = "OPEN_MENU_RATE";
    /**
     * The review keys follow the same prefix swap, so MENUS_OPEN_RATE holds OPEN_MENU_RATE. The
     * three REVIEW values end in COMMENT, ENCOURAGE and LATER, giving each choice in this group
     * its own text.
     */
    public static final String MENUS_OPEN_REVIEW_COMMENT      = "OPEN_MENU_REVIEW_COMMENT";
    public static final String MENUS_OPEN_REVIEW_ENCOURAGE    = "OPEN_MENU_REVIEW_ENCOURAGE";
    public static final String MENUS_OPEN_REVIEW_LATER        = "OPEN_MENU_REVIEW_LATER";

    //OPEN_OPERATE
    public static final String OPEN_SHARE            = "OPEN_SHARE";
    /**
     * These six file-operation values, OPEN_SHARE through OPEN_UPLOAD, equal their names. They are
     * separate texts from CALL_EDIT_COPY, CALL_CMD_COPY and the like further down, so
     * OPEN_COPY.equals(CALL_EDIT_COPY) is false.
     */
    public static final String OPEN_COPY             = "OPEN_COPY";
    public static final String OPEN_RENAME           = "OPEN_RENAME";
    public static final String OPEN_DELETE           = "OPEN_DELETE";
    public static final String OPEN_MOVE             = "OPEN_MOVE";
    public static final String OPEN_UPLOAD           = "OPEN_UPLOAD";

    //LOCAL_FILE_LIST
    public static final String OPEN_LOCAL_FILELIST   = "OPEN_LOCAL_FILELIST";

    //CALL_FOLDER
    public static final String CALL_NEWFOLDER        = "CALL_NEWFOLDER";

    //CALL_SORT
    public static final String CALL_SORT_NAME        = "CALL_SORT_NAME";
    /**
     * Together with CALL_SORT_NAME above, the four sort keys differ only after CALL_SORT_. A key
     * picked by its suffix must use exactly NAME, TYPE, SIZE or TIME; any other suffix matches no
     * field here.
     */
    public static final String CALL_SORT_TYPE        = "CALL_SORT_TYPE";
    public static final String CALL_SORT_SIZE        = "CALL_SORT_SIZE";
    public static final String CALL_SORT_TIME        = "CALL_SORT_TIME";

    //CALL_FILTER
    public static final String CALL_FILTER_ALL       = "CALL_FILTER_ALL";
    /**
     * There are five filter values counting CALL_FILTER_ALL. The four after it end in an
     * upper-case file type (DWG, DWS, DXF, OCF), so a lower-case extension such as "dwg" must be
     * upper-cased before "CALL_FILTER_" plus it can equal one of these texts.
     */
    public static final String CALL_FILTER_DWG       = "CALL_FILTER_DWG";
    public static final String CALL_FILTER_DWS       = "CALL_FILTER_DWS";
    public static final String CALL_FILTER_DXF       = "CALL_FILTER_DXF";
    public static final String CALL_FILTER_OCF       = "CALL_FILTER_OCF";

    //CALL_SYNCHRONIZE
    public static final String CALL_SYNCHRONIZE      = "CALL_SYNCHRONIZE";

    //CALL_LONGPRESS
    public static final String CALL_LONGPRESS        = "CALL_LONGPRESS";
    /**
     * These three keys extend CALL_LONGPRESS with _DETAIL, _CLEAR and _CANCEL. As with the message
     * keys, a prefix test on CALL_LONGPRESS matches all four values, while equals separates them.
     */
    public static final String CALL_LONGPRESS_DETAIL = "CALL_LONGPRESS_DETAIL";
    public static final String CALL_LONGPRESS_CLEAR  = "CALL_LONGPRESS_CLEAR";
    public static final String CALL_LONGPRESS_CANCEL = "CALL_LONGPRESS_CANCEL";

    //CALL_EDIT
    public static final String CALL_EDIT             = "CALL_EDIT";
    /**
     * CALL_EDIT and its six variants form one family: ALL, DELETE, MOVE, COPY, UPLOAD and
     * SYNCHRONIZE. CALL_EDIT_SYNCHRONIZE is a different text from CALL_SYNCHRONIZE above, so the
     * two never compare equal.
     */
    public static final String CALL_EDIT_ALL         = "CALL_EDIT_ALL";
    public static final String CALL_EDIT_DELETE      = "CALL_EDIT_DELETE";
    public static final String CALL_EDIT_MOVE        = "CALL_EDIT_MOVE";
    public static final String CALL_EDIT_COPY        = "CALL_EDIT_COPY";
    public static final String CALL_EDIT_UPLOAD      = "CALL_EDIT_UPLOAD";
    public static final String CALL_EDIT_SYNCHRONIZE = "CALL_EDIT_SYNCHRONIZE";

    //LOCAL_ALL_FILES
    public static final String CALL_LOCAL_ALLFILES          = "CALL_LOCAL_ALLFILES";
    /**
     * The search key is the all-files key plus _SEARCH. CALL_LOCAL_FILELIST_SEARCH further down
     * has a different middle part, so the two search keys never share a text.
     */
    public static final String CALL_LOCAL_ALLFILES_SEARCH   = "CALL_LOCAL_ALLFILES_SEARCH";

    //HOME_RECENT
    public static final String OPEN_HOME_RECENT             = "OPEN_HOME_RECENT";

    //HOME_FAVORITE
    public static final String OPEN_HOME_FAVORITE           = "OPEN_HOME_FAVORITE";
    /**
     * The favorites group uses two value prefixes: OPEN_HOME_FAVORITE for the first two keys and
     * CALL_HOME_FAVORITE for ADD and REMOVE. A check for one prefix covers only half of the group,
     * and OPEN_FAVORITE near the top is yet another distinct text.
     */
    public static final String OPEN_HOME_FAVORITE_SERACH   = "OPEN_HOME_FAVORITE_SERACH";
    public static final String CALL_HOME_FAVORITE_ADD       = "CALL_HOME_FAVORITE_ADD";
    public static final String CALL_HOME_FAVORITE_REMOVE    = "CALL_HOME_FAVORITE_REMOVE";

    //LOCAL_FILELIST_SEARCH
    public static final String CALL_LOCAL_FILELIST_SEARCH = "CALL_LOCAL_FILELIST_SEARCH";

    //CLOUD_AUTHORIZATION
    public static final String CALL_CLOUD_BOX_LOGIN             = "CALL_CLOUD_BOX_LOGIN";
    /**
     * Each provider here has a pair: a login key, and the same text with a success ending. There
     * are seven pairs, from BOX through WEBDAV. The ending is _SUCCESS for most, but DROPBOXLOGIN
     * and BAIDULOGIN take SUCCESS with no underscore. Also, startsWith("CALL_CLOUD_ONEDRIVE")
     * matches four values: both plain OneDrive keys and both FOR_BUSINESS keys.
     */
    public static final String CALL_CLOUD_BOX_LOGIN_SUCCESS     = "CALL_CLOUD_BOX_LOGIN_SUCCESS";
    public static final String CALL_CLOUD_GOOGLE_DRIVE_LOGIN    = "CALL_CLOUD_GOOGLE_DRIVE_LOGIN";
    public static final String CALL_CLOUD_GOOGLE_DRIVE_LOGIN_SUCCESS = "CALL_CLOUD_GOOGLE_DRIVE_LOGIN_SUCCESS";
    public static final String CALL_CLOUD_ONEDRIVE_LOGIN   = "CALL_CLOUD_ONEDRIVE_LOGIN";
    public static final String CALL_CLOUD_ONEDRIVE_LOGIN_SUCCESS   = "CALL_CLOUD_ONEDRIVE_LOGIN_SUCCESS";
    public static final String CALL_CLOUD_ONEDRIVE_FOR_BUSINESS_LOGIN = "CALL_CLOUD_ONEDRIVE_FOR_BUSINESS_LOGIN";
    public static final String CALL_CLOUD_ONEDRIVE_FOR_BUSINESS_LOGIN_SUCCESS = "CALL_CLOUD_ONEDRIVE_FOR_BUSINESS_LOGIN_SUCCESS";
    public static final String CALL_CLOUD_DROPBOXLOGIN          = "CALL_CLOUD_DROPBOXLOGIN";
    public static final String CALL_CLOUD_DROPBOXLOGINSUCCESS   = "CALL_CLOUD_DROPBOXLOGINSUCCESS";
    public static final String CALL_CLOUD_BAIDULOGIN            = "CALL_CLOUD_BAIDULOGIN";
    public static final String CALL_CLOUD_BAIDULOGINSUCCESS     = "CALL_CLOUD_BAIDULOGINSUCCESS";
    public static final String CALL_CLOUD_WEBDAV_LOGIN          = "CALL_CLOUD_WEBDAV_LOGIN";
    public static final String CALL_CLOUD_WEBDAV_LOGIN_SUCCESS  = "CALL_CLOUD_WEBDAV_LOGIN_SUCCESS";

    //CLOUD_FILELIST
    public static final String CALL_CLOUD_FILES              = "CALL_CLOUD_FILES";
    /**
     * These are the cloud file-list keys. The DF_CLOUD block below repeats the endings FILES,
     * FILES_SEARCH, FILES_RED, OFFLINE, OFFLINE_SEARCH and OFFLINE_CONFLICT with DF_ inserted
     * after CALL_. So CALL_CLOUD_FILES and CALL_DF_CLOUD_FILES are different texts, and neither is
     * a prefix of the other.
     */
    public static final String CALL_CLOUD_FILES_SEARCH       = "CALL_CLOUD_FILES_SEARCH";
    public static final String CALL_CLOUD_FILES_RED          = "CALL_CLOUD_FILES_RED";

    //CLOUD_OFFLINE
    public static final String CALL_CLOUD_OFFLINE              = "CALL_CLOUD_OFFLINE";
    /**
     * The offline keys are a base key, a _SEARCH variant and a _CONFLICT variant, each a separate
     * text. startsWith("CALL_CLOUD_") covers this group, the file list and the provider logins
     * above, but not the DF_CLOUD block. It also misses the bare CALL_CLOUD key, which has no
     * trailing underscore.
     */
    public static final String CALL_CLOUD_OFFLINE_SEARCH       = "CALL_CLOUD_OFFLINE_SEARCH";
    public static final String CALL_CLOUD_OFFLINE_CONFLICT     = "CALL_CLOUD_OFFLINE_CONFLICT";

    //DF_CLOUD
    public static final String CALL_DF_CLOUD_LOGIN             = "CALL_DF_CLOUD_LOGIN";
    /**
     * The DF_CLOUD block holds seven keys: a login key, then the six endings shared with the
     * CALL_CLOUD file and offline groups. Only CALL_DF_CLOUD_LOGIN has no CALL_CLOUD_ twin,
     * because every login key above carries a provider name.
     */
    public static final String CALL_DF_CLOUD_FILES             = "CALL_DF_CLOUD_FILES";
    public static final String CALL_DF_CLOUD_FILES_SEARCH      = "CALL_DF_CLOUD_FILES_SEARCH";
    public static final String CALL_DF_CLOUD_FILES_RED         = "CALL_DF_CLOUD_FILES_RED";
    public static final String CALL_DF_CLOUD_OFFLINE           = "CALL_DF_CLOUD_OFFLINE";
    public static final String CALL_DF_CLOUD_OFFLINE_SEARCH    = "CALL_DF_CLOUD_OFFLINE_SEARCH";
    public static final String CALL_DF_CLOUD_OFFLINE_CONFLICT  = "CALL_DF_CLOUD_OFFLINE_CONFLICT";

    //CALL_CLOU
    public static final String CALL_CLOUD                   = "CALL_CLOUD";

    /*---------------------------------DRAWING*/
    //CAD_OPEN_MODE
    public static final String CAD_OPENMODE_EDITMODE         = "CALL_EDITMODE";
    /**
     * The open-mode values drop the CAD_OPENMODE prefix. CAD_OPENMODE_VIEWMODE holds
     * CALL_VIEWMODE, its edit sibling holds CALL_EDITMODE, and the switch key holds
     * CALL_SWITCHBUTTON, whose ending does not repeat the field's SWITCH.
     */
    public static final String CAD_OPENMODE_VIEWMODE         = "CALL_VIEWMODE";
    public static final String CAD_OPENMODE_SWITCH           = "CALL_SWITCHBUTTON";

    //CAD_EDIT_MODE
    public static final String CAD_EDITMODE_HELP             = "CALL_CMD_EDITMODE_HELP";
    /**
     * The field prefix CAD_EDITMODE becomes the value prefix CALL_CMD_EDITMODE, which the SAVE and
     * SAVEAS fields also use. So all six values from HELP to SAVEAS start with CALL_CMD_EDITMODE_,
     * though their field names start two ways. Note that "CALL_CMD_EDITMODE_SAVE" is a prefix of
     * the SAVEAS value, so a prefix test on SAVE also matches SAVEAS.
     */
    public static final String CAD_EDITMODE_FULLDSCREEN      = "CALL_CMD_EDITMODE_FULLDSCREEN";
    public static final String CAD_EDITMODE_HISTORY          = "CALL_CMD_EDITMODE_HISTORY";
    public static final String CAD_EDITMODE_FULLDRAWING      = "CALL_CMD_EDITMODE_FULLDRAWING";
    public static final String CALL_CMD_EDITMODE_SAVE        = "CALL_CMD_EDITMODE_SAVE";
    public static final String CALL_CMD_EDITMODE_SAVEAS      = "CALL_CMD_EDITMODE_SAVEAS";

    //CAD_EXIT
    public static final String CAD_EXIT_DIA_SHOW_VIEWMODE               = "EXIT_DIA_SHOW_VIEWMODE";
    /**
     * The exit keys hold texts starting EXIT_DIA_SHOW_, without the CAD_ of their names, so a
     * search through values for "CAD_EXIT" finds none of the three.
     */
    public static final String CAD_EXIT_DIA_SHOW_EDITMODE               = "EXIT_DIA_SHOW_EDITMODE";
    public static final String CAD_EXIT_DIA_SHOW_SAVE                   = "EXIT_DIA_SHOW_SAVE";

    //SETTINGS
    public static final String CALL_CMD_SETTINGS            = "CALL_CMD_SETTINGS";
    /**
     * CALL_CMD_SETTINGS is a prefix of all eight values that follow it here, and
     * CALL_CMD_SETTINGS_FONTS is in turn a prefix of FONTS_ADD and FONTS_PATH. Matching the bare
     * settings key or the bare fonts key therefore needs equals.
     */
    public static final String CALL_CMD_SETTINGS_EDITMODE   = "CALL_CMD_SETTINGS_EDITMODE";
    public static final String CALL_CMD_SETTINGS_VIEWMODE   = "CALL_CMD_SETTINGS_VIEWMODE";
    public static final String CALL_CMD_SETTINGS_SINGLEFINGERPANNING = "CALL_CMD_SETTINGS_SINGLEFINGERPANNING";
    public static final String CALL_CMD_SETTINGS_SCREENALWAYSON = "CALL_CMD_SETTINGS_SCREENALWAYSON";
    public static final String CALL_CMD_SETTINGS_FONTS      = "CALL_CMD_SETTINGS_FONTS";
    public static final String CALL_CMD_SETTINGS_FONTS_ADD  = "CALL_CMD_SETTINGS_FONTS_ADD";
    public static final String CALL_CMD_SETTINGS_FONTS_PATH = "CALL_CMD_SETTINGS_FONTS_PATH";
    public static final String CALL_CMD_SETTINGS_TIPSOFMISSINGFONTS = "CALL_CMD_SETTINGS_TIPSOFMISSINGFONTS";
    //Common
    public static final String SETTINGS_POLAR_TRACK_ON                       = "SETTINGS_POLAR_TRACK_ON";
    /**
     * Polar and snap tracking each split into an ON text and an OFF text. The state is carried by
     * which constant is picked, and nothing in this class maps a boolean to the matching half.
     */
    public static final String SETTINGS_POLAR_TRACK_OFF                      = "SETTINGS_POLAR_TRACK_OFF";
    public static final String SETTINGS_SNAP_TRACK_ON                        = "SETTINGS_SNAP_TRACK_ON";
    public static final String SETTINGS_SNAP_TRACK_OFF                       = "SETTINGS_SNAP_TRACK_OFF";
    public static final String SETTINGS_AUTO_RECORD                          = "SETTINGS_AUTO_RECORD";
    /**
     * SETTINGS_PRECISION is a prefix of every length and angle precision value below, through
     * SETTINGS_PRECISION_ANGLE_CLICKWISE, so only equals identifies the bare key.
     */
    public static final String SETTINGS_PRECISION                            = "SETTINGS_PRECISION";
    public static final String SETTINGS_PRECISION_LENGTH_TYPE                = "SETTINGS_PRECISION_LENGTH_TYPE";
    public static final String SETTINGS_PRECISION_LENGTH_PRECISION           = "SETTINGS_PRECISION_LENGTH_PRECISION";
    /**
     * The nine constants for 0 through 8 differ only in their final digit. For example,
     * SETTINGS_PRECISION_LENGTH_PRECISION + "_" + 3 yields text equal to
     * SETTINGS_PRECISION_LENGTH_PRECISION_3. Because that string is built at run time, compare it
     * with equals, not ==. A digit of 9 or more produces a text no field holds.
     */
    public static final String SETTINGS_PRECISION_LENGTH_PRECISION_0         = "SETTINGS_PRECISION_LENGTH_PRECISION_0";
    public static final String SETTINGS_PRECISION_LENGTH_PRECISION_1         = "SETTINGS_PRECISION_LENGTH_PRECISION_1";
    public static final String SETTINGS_PRECISION_LENGTH_PRECISION_2         = "SETTINGS_PRECISION_LENGTH_PRECISION_2";
    public static final String SETTINGS_PRECISION_LENGTH_PRECISION_3         = "SETTINGS_PRECISION_LENGTH_PRECISION_3";
    public static final String SETTINGS_PRECISION_LENGTH_PRECISION_4         = "SETTINGS_PRECISION_LENGTH_PRECISION_4";
    public static final String SETTINGS_PRECISION_LENGTH_PRECISION_5         = "SETTINGS_PRECISION_LENGTH_PRECISION_5";
    public static final String SETTINGS_PRECISION_LENGTH_PRECISION_6         = "SETTINGS_PRECISION_LENGTH_PRECISION_6";
    public static final String SETTINGS_PRECISION_LENGTH_PRECISION_7         = "SETTINGS_PRECISION_LENGTH_PRECISION_7";
    public static final String SETTINGS_PRECISION_LENGTH_PRECISION_8         = "SETTINGS_PRECISION_LENGTH_PRECISION_8";
    /**
     * There are five length-type values, all extending SETTINGS_PRECISION_LENGTH_TYPE. That base
     * key is a prefix of each of them but not of the LENGTH_PRECISION values, which diverge after
     * LENGTH_.
     */
    public static final String SETTINGS_PRECISION_LENGTH_TYPE_ARCHITECTURAL  = "SETTINGS_PRECISION_LENGTH_TYPE_ARCHITECTURAL";
    public static final String SETTINGS_PRECISION_LENGTH_TYPE_DECIMAL        = "SETTINGS_PRECISION_LENGTH_TYPE_DECIMAL";
    public static final String SETTINGS_PRECISION_LENGTH_TYPE_ENGINEERING    = "SETTINGS_PRECISION_LENGTH_TYPE_ENGINEERING";
    public static final String SETTINGS_PRECISION_LENGTH_TYPE_FRACTIONAL    = "SETTINGS_PRECISION_LENGTH_TYPE_FRACTIONAL";
    public static final String SETTINGS_PRECISION_LENGTH_TYPE_SCIENTIFIC     = "SETTINGS_PRECISION_LENGTH_TYPE_SCIENTIFIC";
    public static final String SETTINGS_PRECISION_ANGLE_TYPE                 = "SETTINGS_PRECISION_ANGLE_TYPE";
    /**
     * There are five angle-type values, extending SETTINGS_PRECISION_ANGLE_TYPE in the same way
     * the length types extend their base key.
     */
    public static final String SETTINGS_PRECISION_ANGLE_TYPE_SURVEY_UNITS    = "SETTINGS_PRECISION_ANGLE_TYPE_SURVEY_UNITS";
    public static final String SETTINGS_PRECISION_ANGLE_TYPE_DECIMAL_DEGREES = "SETTINGS_PRECISION_ANGLE_TYPE_DECIMAL_DEGREES";
    public static final String SETTINGS_PRECISION_ANGLE_TYPE_RADIANS         = "SETTINGS_PRECISION_ANGLE_TYPE_RADIANS";
    public static final String SETTINGS_PRECISION_ANGLE_TYPE_GRADS           = "SETTINGS_PRECISION_ANGLE_TYPE_GRADS";
    public static final String SETTINGS_PRECISION_ANGLE_TYPE_DEG_MIN_SEC     = "SETTINGS_PRECISION_ANGLE_TYPE_DEG_MIN_SEC";
    public static final String SETTINGS_PRECISION_ANGLE_PRECISION            = "SETTINGS_PRECISION_ANGLE_PRECISION";
    /**
     * The angle precision digits mirror the length ones. "SETTINGS_PRECISION_ANGLE_PRECISION_3"
     * and "SETTINGS_PRECISION_LENGTH_PRECISION_3" differ only in the middle word, so the digit
     * alone does not identify a key.
     */
    public static final String SETTINGS_PRECISION_ANGLE_PRECISION_0          = "SETTINGS_PRECISION_ANGLE_PRECISION_0";
    public static final String SETTINGS_PRECISION_ANGLE_PRECISION_1          = "SETTINGS_PRECISION_ANGLE_PRECISION_1";
    public static final String SETTINGS_PRECISION_ANGLE_PRECISION_2          = "SETTINGS_PRECISION_ANGLE_PRECISION_2";
    public static final String SETTINGS_PRECISION_ANGLE_PRECISION_3          = "SETTINGS_PRECISION_ANGLE_PRECISION_3";
    public static final String SETTINGS_PRECISION_ANGLE_PRECISION_4          = "SETTINGS_PRECISION_ANGLE_PRECISION_4";
    public static final String SETTINGS_PRECISION_ANGLE_PRECISION_5          = "SETTINGS_PRECISION_ANGLE_PRECISION_5";
    public static final String SETTINGS_PRECISION_ANGLE_PRECISION_6          = "SETTINGS_PRECISION_ANGLE_PRECISION_6";
    public static final String SETTINGS_PRECISION_ANGLE_PRECISION_7          = "SETTINGS_PRECISION_ANGLE_PRECISION_7";
    public static final String SETTINGS_PRECISION_ANGLE_PRECISION_8          = "SETTINGS_PRECISION_ANGLE_PRECISION_8";
    public static final String SETTINGS_PRECISION_ANGLE_BASEANGLE            = "SETTINGS_PRECISION_ANGLE_BASEANGLE";
    /**
     * Base-angle values cover four compass directions, plus OTHER and OK. All six extend
     * SETTINGS_PRECISION_ANGLE_BASEANGLE, which is itself a prefix of each.
     */
    public static final String SETTINGS_PRECISION_ANGLE_BASEANGLE_EAST       = "SETTINGS_PRECISION_ANGLE_BASEANGLE_EAST";
    public static final String SETTINGS_PRECISION_ANGLE_BASEANGLE_NORTH      = "SETTINGS_PRECISION_ANGLE_BASEANGLE_NORTH";
    public static final String SETTINGS_PRECISION_ANGLE_BASEANGLE_WEST       = "SETTINGS_PRECISION_ANGLE_BASEANGLE_WEST";
    public static final String SETTINGS_PRECISION_ANGLE_BASEANGLE_SOUTH      = "SETTINGS_PRECISION_ANGLE_BASEANGLE_SOUTH";
    public static final String SETTINGS_PRECISION_ANGLE_BASEANGLE_OTHER      = "SETTINGS_PRECISION_ANGLE_BASEANGLE_OTHER";
    public static final String SETTINGS_PRECISION_ANGLE_BASEANGLE_OK         = "SETTINGS_PRECISION_ANGLE_BASEANGLE_OK";
    public static final String SETTINGS_PRECISION_ANGLE_CLICKWISE            = "SETTINGS_PRECISION_ANGLE_CLICKWISE";
    /**
     * Object snap has the same ON/OFF split as tracking, while each of the ten snap modes from
     * ENDPOINT to TANGENT below has a single key with no OFF half.
     */
    public static final String SETTINGS_OBJECT_SNAP_ON              = "SETTINGS_OBJECT_SNAP_ON";
    public static final String SETTINGS_OBJECT_SNAP_OFF             = "SETTINGS_OBJECT_SNAP_OFF";
    public static final String SETTINGS_SNAP_MODE_ENDPOINT          = "SETTINGS_SNAP_MODE_ENDPOINT";
    public static final String SETTINGS_SNAP_MODE_MIDPOINT          = "SETTINGS_SNAP_MODE_MIDPOINT";
    public static final String SETTINGS_SNAP_MODE_INTERSECTION      = "SETTINGS_SNAP_MODE_INTERSECTION";
    public static final String SETTINGS_SNAP_MODE_QUADRANT          = "SETTINGS_SNAP_MODE_QUADRANT";
    public static final String SETTINGS_SNAP_MODE_NEAREST           = "SETTINGS_SNAP_MODE_NEAREST";
    public static final String SETTINGS_SNAP_MODE_CENTER            = "SETTINGS_SNAP_MODE_CENTER";
    public static final String SETTINGS_SNAP_MODE_INSERT            = "SETTINGS_SNAP_MODE_INSERT";
    public static final String SETTINGS_SNAP_MODE_NODE              = "SETTINGS_SNAP_MODE_NODE";
    public static final String SETTINGS_SNAP_MODE_PERPENDICULAR     = "SETTINGS_SNAP_MODE_PERPENDICULAR";
    public static final String SETTINGS_SNAP_MODE_TANGENT           = "SETTINGS_SNAP_MODE_TANGENT";

    //Edit Mode
    public static final String SETTINGS_BACKGROUNDCOLOR_BLACK       = "SETTINGS_BACKGROUNDCOLOR_BLACK";
    /**
     * The three background colour values share the prefix SETTINGS_BACKGROUNDCOLOR_. The magnifier
     * keys that follow split into position (LEFT, RIGHT, FOLLOW) and size (LARGE, MIDDLE, SMALL),
     * three of each.
     */
    public static final String SETTINGS_BACKGROUNDCOLOR_WITHE       = "SETTINGS_BACKGROUNDCOLOR_WITHE";
    public static final String SETTINGS_BACKGROUNDCOLOR_LIGHT_YELLOW     = "SETTINGS_BACKGROUNDCOLOR_LIGHT_YELLOW";
    public static final String SETTINGS_MAGNIFIER_POSITION_LEFT            = "SETTINGS_MAGNIFIER_POSITION_LEFT";
    public static final String SETTINGS_MAGNIFIER_POSITION_RIGHT            = "SETTINGS_MAGNIFIER_POSITION_RIGHT";
    public static final String SETTINGS_MAGNIFIER_POSITION_FOLLOW            = "SETTINGS_MAGNIFIER_POSITION_FOLLOW";
    public static final String SETTINGS_MAGNIFIER_SIZE_LARGE                = "SETTINGS_MAGNIFIER_SIZE_LARGE";
    public static final String SETTINGS_MAGNIFIER_SIZE_MIDDLE                = "SETTINGS_MAGNIFIER_SIZE_MIDDLE";
    public static final String SETTINGS_MAGNIFIER_SIZE_SMALL                 = "SETTINGS_MAGNIFIER_SIZE_SMALL";
    /**
     * The six DWG version values share one prefix and end in a four-digit year. Because every
     * suffix has the same length, String.compareTo orders them as the years order: "…_2004" sorts
     * before "…_2018".
     */
    public static final String SETTINGS_DWG_VERSION_2000                 = "SETTINGS_DWG_VERSION_2000";
    public static final String SETTINGS_DWG_VERSION_2004                 = "SETTINGS_DWG_VERSION_2004";
    public static final String SETTINGS_DWG_VERSION_2007                 = "SETTINGS_DWG_VERSION_2007";
    public static final String SETTINGS_DWG_VERSION_2010                 = "SETTINGS_DWG_VERSION_2010";
    public static final String SETTINGS_DWG_VERSION_2013                 = "SETTINGS_DWG_VERSION_2013";
    public static final String SETTINGS_DWG_VERSION_2018                 = "SETTINGS_DWG_VERSION_2018";


    //VIEWMODE_CALL_CMD
    //LONGPRESS
    public static final String A_CALL_FILEINFORMATION       = "CALL_FILEINFORMATION";
    /**
     * The A_ prefix of these field names does not appear in their values. For example,
     * A_CALL_FILEINFORMATION holds CALL_FILEINFORMATION, and every A_CALL_ field through the
     * keyword group keeps this pattern, so searching values for "A_CALL" finds nothing.
     */
    public static final String A_CALL_EDITCOLOR             = "CALL_EDITCOLOR";
    public static final String A_CALL_BACK                  = "CALL_BACK";
    //KEYPAD
    public static final String A_CALL_KEYPAD_ON             = "CALL_KEYPAD_ON";
    /**
     * The keypad keys run from ON to OFF with SWITCH, ADD, OK and CANCEL between. CALL_KEYPAD_OK
     * and CALL_KEYWORDS_OK further down are distinct texts, so the two OK actions never compare
     * equal.
     */
    public static final String A_CALL_KEYPAD_SWITCH         = "CALL_KEYPAD_SWITCH";
    public static final String A_CALL_KEYPAD_ADD            = "CALL_KEYPAD_ADD";
    public static final String A_CALL_KEYPAD_OK             = "CALL_KEYPAD_OK";
    public static final String A_CALL_KEYPAD_CANCEL         = "CALL_KEYPAD_CANCEL";
    public static final String A_CALL_KEYPAD_OFF            = "CALL_KEYPAD_OFF";
    //SIMULATEDMOUSE
    public static final String A_CALL_SIMULATEDMOUSE_ON     = "CALL_SIMULATEDMOUSE_ON";
    /**
     * The simulated-mouse keys form an ON/OFF pair like the tracking settings, with the state
     * chosen by the constant rather than by a parameter.
     */
    public static final String A_CALL_SIMULATEDMOUSE_OFF    = "CALL_SIMULATEDMOUSE_OFF";
    //MORE
    public static final String A_CALL_MORE                  = "CALL_MORE";
    /**
     * These style values are CALL_VISUALSTYLE plus one key each for 3DWIREFRAME, 3DREALISTIC, 2D
     * and 3DHIDE. Each is a plain CALL_ text without a shared style prefix, so they can only be
     * grouped by listing them.
     */
    public static final String A_CALL_VISUALSTYLE           = "CALL_VISUALSTYLE";
    public static final String A_CALL_3DWIREFRAME           = "CALL_3DWIREFRAME";
    public static final String A_CALL_3DREALISTIC           = "CALL_3DREALISTIC";
    public static final String A_CALL_2D                    = "CALL_2D";
    public static final String A_CALL_3DHIDE                = "CALL_3DHIDE";
    public static final String A_CALL_MIRROR                = "CALL_MIRROR";
    public static final String A_CALL_IDPOINT               = "CALL_IDPOINT";
    /**
     * The view-direction values are six plain faces (TOP through RIGHT), then four isometric
     * corners. The corners end in _ISOMETRIC, so endsWith("_ISOMETRIC") picks exactly SW, SE, NE
     * and NW.
     */
    public static final String A_CALL_TOP                   = "CALL_TOP";
    public static final String A_CALL_BOTTOM                = "CALL_BOTTOM";
    public static final String A_CALL_FRONT                 = "CALL_FRONT";
    public static final String A_CALL_LEFT                  = "CALL_LEFT";
    public static final String A_CALL_RIGHT                 = "CALL_RIGHT";
    public static final String A_CALL_SW_ISOMETRIC          = "CALL_SW_ISOMETRIC";
    public static final String A_CALL_SE_ISOMETRIC          = "CALL_SE_ISOMETRIC";
    public static final String A_CALL_NE_ISOMETRIC          = "CALL_NE_ISOMETRIC";
    public static final String A_CALL_NW_ISOMETRIC          = "CALL_NW_ISOMETRIC";

    //KEYWORDS_CALL_CMD
    //LINE
    public static final String A_CALL_KEYWORDS_LINE         = "CALL_KEYWORDS_LINE";
    /**
     * The keyword values start with CALL_KEYWORDS_. LINE brings SINGLE and CONTINUOUS, ARC brings
     * CLOSE and NEW, and UNDO, OK and CANCEL follow. CALL_KEYWORDS_UNDO is a different text from
     * CALL_CMD_UNDO further down.
     */
    public static final String A_CALL_KEYWORDS_SINGLE       = "CALL_KEYWORDS_SINGLE";
    public static final String A_CALL_KEYWORDS_CONTINUOUS   = "CALL_KEYWORDS_CONTINUOUS";
    //ARC
    public static final String A_CALL_KEYWORDS_ARC          = "CALL_KEYWORDS_ARC";
    public static final String A_CALL_KEYWORDS_CLOSE        = "CALL_KEYWORDS_CLOSE";
    public static final String A_CALL_KEYWORDS_NEW          = "CALL_KEYWORDS_NEW";
    //UNDO
    public static final String A_CALL_KEYWORDS_UNDO         = "CALL_KEYWORDS_UNDO";
    //OK
    public static final String A_CALL_KEYWORDS_OK           = "CALL_KEYWORDS_OK";
    //CANCEL
    public static final String A_CALL_KEYWORDS_CANCEL       = "CALL_KEYWORDS_CANCEL";

    //BUY VIP
    public static final String PAYMENT_VIP_SHOW = "PAYMENT_VIP_SHOW";
    /**
     * PAYMENT_VIP_SHOW is a prefix of the BUY, CN and BUY_CN values. It is not a prefix of
     * PAYMENT_VIP_TYPE_SHOW, whose text has TYPE_ before SHOW.
     */
    public static final String PAYMENT_VIP_SHOW_BUY = "PAYMENT_VIP_SHOW_BUY";
    public static final String PAYMENT_VIP_SHOW_CN = "PAYMENT_VIP_SHOW_CN";
    public static final String PAYMENT_VIP_SHOW_BUY_CN = "PAYMENT_VIP_SHOW_BUY_CN";
    public static final String PAYMENT_VIP_TYPE_SHOW = "PAYMENT_VIP_TYPE_SHOW";
    /**
     * The WECHAT and ALIPAY values extend PAYMENT_VIP_TYPE_SHOW. The first also ends in _WECHAT,
     * like ACCOUNT_LOGIN_CLICK_WECHAT below, so endsWith("_WECHAT") crosses groups.
     */
    public static final String PAYMENT_VIP_TYPE_SHOW_WECHAT = "PAYMENT_VIP_TYPE_SHOW_WECHAT";
    public static final String PAYMENT_VIP_TYPE_SHOW_ALIPAY = "PAYMENT_VIP_TYPE_SHOW_ALIPAY";

    //VIP TRIA
    public static final String VIP_TRIAL = "VIP_TRIAL";
    /**
     * VIP_TRIAL is a prefix of VIP_TRIAL_OK, so telling the two apart needs equals.
     */
    public static final String VIP_TRIAL_OK = "VIP_TRIAL_OK";

    //ACCOUNT
    public static final String MAIN_MENU_ACCOUNT = "MAIN_MENU_ACCOUNT";
    public static final String MAIN_MENU_UPGRADE = "MAIN_MENU_UPGRADE";
    /**
     * The three upgrade values FREE, CHARGE and RENEW share the prefix ACCOUNT_INFO_UPGRADE_. They
     * differ from MAIN_MENU_UPGRADE, which carries no ACCOUNT_ prefix.
     */
    public static final String ACCOUNT_INFO_UPGRADE_FREE = "ACCOUNT_INFO_UPGRADE_FREE";
    public static final String ACCOUNT_INFO_UPGRADE_CHARGE = "ACCOUNT_INFO_UPGRADE_CHARGE";
    public static final String ACCOUNT_INFO_UPGRADE_RENEW = "ACCOUNT_INFO_UPGRADE_RENEW";
    public static final String ACCOUNT_INFO_EXCHANGECODE = "ACCOUNT_INFO_EXCHANGECODE";
    public static final String ACCOUNT_INFO_RECORD = "ACCOUNT_INFO_RECORD";
    public static final String ACCOUNT_INFO_LOGOUT = "ACCOUNT_INFO_LOGOUT";
    public static final String MAIN_MENU_LOGIN = "MAIN_MENU_LOGIN";
    public static final String ACCOUNT_LOGIN_SHOW_LOGIN = "ACCOUNT_LOGIN_SHOW_LOGIN";
    public static final String ACCOUNT_LOGIN_SHOW_REGISTER = "ACCOUNT_LOGIN_SHOW_REGISTER";
    /**
     * Six sign-in providers each have a CLICK value and a SUCCESS value, with the provider last.
     * So endsWith("_QQ") returns both QQ keys, while startsWith("ACCOUNT_LOGIN_SUCCESS_") returns
     * all six success keys.
     */
    public static final String ACCOUNT_LOGIN_CLICK_GOOGLE = "ACCOUNT_LOGIN_CLICK_GOOGLE";
    public static final String ACCOUNT_LOGIN_SUCCESS_GOOGLE = "ACCOUNT_LOGIN_SUCCESS_GOOGLE";
    public static final String ACCOUNT_LOGIN_CLICK_FACEBOOK = "ACCOUNT_LOGIN_CLICK_FACEBOOK";
    public static final String ACCOUNT_LOGIN_SUCCESS_FACEBOOK = "ACCOUNT_LOGIN_SUCCESS_FACEBOOK";
    public static final String ACCOUNT_LOGIN_CLICK_LINKEDIN = "ACCOUNT_LOGIN_CLICK_LINKEDIN";
    public static final String ACCOUNT_LOGIN_SUCCESS_LINKEDIN = "ACCOUNT_LOGIN_SUCCESS_LINKEDIN";
    public static final String ACCOUNT_LOGIN_CLICK_QQ = "ACCOUNT_LOGIN_CLICK_QQ";
    public static final String ACCOUNT_LOGIN_SUCCESS_QQ = "ACCOUNT_LOGIN_SUCCESS_QQ";
    public static final String ACCOUNT_LOGIN_CLICK_WECHAT = "ACCOUNT_LOGIN_CLICK_WECHAT";
    public static final String ACCOUNT_LOGIN_SUCCESS_WECHAT = "ACCOUNT_LOGIN_SUCCESS_WECHAT";
    public static final String ACCOUNT_LOGIN_CLICK_WEIBO = "ACCOUNT_LOGIN_CLICK_WEIBO";
    public static final String ACCOUNT_LOGIN_SUCCESS_WEIBO = "ACCOUNT_LOGIN_SUCCESS_WEIBO";
    /**
     * Registration uses NEXT and REGISTER steps for both PHONE and EMAIL, four texts that share
     * the prefix ACCOUNT_REGISTER_.
     */
    public static final String ACCOUNT_REGISTER_PHONE_NEXT = "ACCOUNT_REGISTER_PHONE_NEXT";
    public static final String ACCOUNT_REGISTER_PHONE_REGISTER = "ACCOUNT_REGISTER_PHONE_REGISTER";
    public static final String ACCOUNT_REGISTER_EMAIL_NEXT = "ACCOUNT_REGISTER_EMAIL_NEXT";
    public static final String ACCOUNT_REGISTER_EMAIL_REGISTER = "ACCOUNT_REGISTER_EMAIL_REGISTER";
    /**
     * ACCOUNT_BIND_NEW is a prefix of ACCOUNT_BIND_NEW_NEXT, and ACCOUNT_BIND_EXIST_BIND of
     * ACCOUNT_BIND_EXIST_BIND_OK, so both pairs need equals to separate.
     */
    public static final String ACCOUNT_BIND_NEW = "ACCOUNT_BIND_NEW";
    public static final String ACCOUNT_BIND_NEW_NEXT = "ACCOUNT_BIND_NEW_NEXT";
    public static final String ACCOUNT_BIND_REGISTER = "ACCOUNT_BIND_REGISTER";
    public static final String ACCOUNT_BIND_EXIST_BIND = "ACCOUNT_BIND_EXIST_BIND";
    public static final String ACCOUNT_BIND_EXIST_BIND_OK = "ACCOUNT_BIND_EXIST_BIND_OK";
    /**
     * These eight values end in _CHAODING. ILLEGAL contains LEGAL, so contains("LEGAL") matches
     * both AD_REQUEST_LEGAL_CHAODING and AD_REQUEST_ILLEGAL_CHAODING.
     */
    public static final String AD_REQUEST_TOTAL_CHAODING = "AD_REQUEST_TOTAL_CHAODING";
    public static final String AD_REQUEST_LEGAL_CHAODING = "AD_REQUEST_LEGAL_CHAODING";
    public static final String AD_REQUEST_ILLEGAL_CHAODING = "AD_REQUEST_ILLEGAL_CHAODING";
    public static final String AD_REQUEST_TIMEOUT_CHAODING = "AD_REQUEST_TIMEOUT_CHAODING";
    public static final String AD_REQUEST_NOFILL_CHAODING = "AD_REQUEST_NOFILL_CHAODING";
    public static final String AD_REQUEST_RET_ERROR_CHAODING = "AD_REQUEST_RET_ERROR_CHAODING";
    public static final String AD_SHOW_CHAODING = "AD_SHOW_CHAODING";
    public static final String AD_CLICK_CHAODING = "AD_CLICK_CHAODING";

    //HOME
    public static final String AD_HOMEFLOW_REQUEST_CHAODING = "AD_HOMEFLOW_REQUEST_CHAODING";
    /**
     * The homeflow, homebanner and drawing groups each repeat the same six middle words: REQUEST,
     * EMPTY, RETURN, ILLEGAL, CLICK and RETURN_TIME. Here startsWith("AD_HOMEFLOW_RETURN") matches
     * both RETURN and RETURN_TIME.
     */
    public static final String AD_HOMEFLOW_EMPTY_CHAODING = "AD_HOMEFLOW_EMPTY_CHAODING";
    public static final String AD_HOMEFLOW_RETURN_CHAODING = "AD_HOMEFLOW_RETURN_CHAODING";
    public static final String AD_HOMEFLOW_ILLEGAL_CHAODING = "AD_HOMEFLOW_ILLEGAL_CHAODING";
    public static final String AD_HOMEFLOW_CLICK_CHAODING = "AD_HOMEFLOW_CLICK_CHAODING";
    public static final String AD_HOMEFLOW_RETURN_TIME_CHAODING = "AD_HOMEFLOW_RETURN_TIME_CHAODING";

    /**
     * The homebanner values mirror homeflow with a different middle word. startsWith("AD_HOME")
     * covers both groups and also AD_HOME_TOP below.
     */
    public static final String AD_HOMEBANNER_REQUEST_CHAODING = "AD_HOMEBANNER_REQUEST_CHAODING";
    public static final String AD_HOMEBANNER_EMPTY_CHAODING = "AD_HOMEBANNER_EMPTY_CHAODING";
    public static final String AD_HOMEBANNER_RETURN_CHAODING = "AD_HOMEBANNER_RETURN_CHAODING";
    public static final String AD_HOMEBANNER_ILLEGAL_CHAODING = "AD_HOMEBANNER_ILLEGAL_CHAODING";
    public static final String AD_HOMEBANNER_CLICK_CHAODING = "AD_HOMEBANNER_CLICK_CHAODING";
    public static final String AD_HOMEBANNER_RETURN_TIME_CHAODING = "AD_HOMEBANNER_RETURN_TIME_CHAODING";


    /**
     * The drawing group adds EXIT_ORIENTATION and SHOW_NUMBER to the six shared middle words.
     * AD_DRAWING_EXIT_ORIENTATION lacks the _CHAODING ending, as does AD_HOME_TOP, so
     * endsWith("_CHAODING") misses both.
     */
    public static final String AD_DRAWING_REQUEST_CHAODING = "AD_DRAWING_REQUEST_CHAODING";
    public static final String AD_DRAWING_EMPTY_CHAODING = "AD_DRAWING_EMPTY_CHAODING";
    public static final String AD_DRAWING_RETURN_CHAODING = "AD_DRAWING_RETURN_CHAODING";
    public static final String AD_DRAWING_ILLEGAL_CHAODING = "AD_DRAWING_ILLEGAL_CHAODING";
    public static final String AD_DRAWING_CLICK_CHAODING = "AD_DRAWING_CLICK_CHAODING";
    public static final String AD_DRAWING_RETURN_TIME_CHAODING = "AD_DRAWING_RETURN_TIME_CHAODING";
    public static final String AD_DRAWING_EXIT_ORIENTATION = "AD_DRAWING_EXIT_ORIENTATION";
    public static final String AD_DRAWING_SHOW_NUMBER_CHAODING = "AD_DRAWING_SHOW_NUMBER_CHAODING";

    public static final String AD_HOME_TOP = "AD_HOME_TOP";

    public static final String MAIN_MENU_AD_ACTIVITY = "MAIN_MENU_AD_ACTIVITY";
    /**
     * There are seven numbered values. "MAIN_MENU_MESSAGE_" + n equals one of them for n from 1 to
     * 7, and matches none for 0 or 8. They are separate from the OPEN_MENU_MESSAGE keys near the
     * top.
     */
    public static final String MAIN_MENU_MESSAGE_1 = "MAIN_MENU_MESSAGE_1";
    public static final String MAIN_MENU_MESSAGE_2 = "MAIN_MENU_MESSAGE_2";
    public static final String MAIN_MENU_MESSAGE_3 = "MAIN_MENU_MESSAGE_3";
    public static final String MAIN_MENU_MESSAGE_4 = "MAIN_MENU_MESSAGE_4";
    public static final String MAIN_MENU_MESSAGE_5 = "MAIN_MENU_MESSAGE_5";
    public static final String MAIN_MENU_MESSAGE_6 = "MAIN_MENU_MESSAGE_6";
    public static final String MAIN_MENU_MESSAGE_7 = "MAIN_MENU_MESSAGE_7";

    /**
     * DF_CLOUD_FREEZE_ starts the two dialog values and the banner value, so one prefix covers all
     * three.
     */
    public static final String DF_CLOUD_FREEZE_DIA_SHOW = "DF_CLOUD_FREEZE_DIA_SHOW";
    public static final String DF_CLOUD_FREEZE_DIA_DETAIL = "DF_CLOUD_FREEZE_DIA_DETAIL";

    public static final String DF_CLOUD_FREEZE_BANNER_DETAIL = "DF_CLOUD_FREEZE_BANNER_DETAIL";

    /**
     * The VIP login dialog values extend VIP_LOGIN_DIA_SHOW, while the payment dialog values share
     * only the prefix VIP_PAYMENT_DIA_. Thus VIP_PAYMENT_DIA_SHOW is not a prefix of the DETAIL or
     * TRAIL values.
     */
    public static final String VIP_LOGIN_DIA_SHOW = "VIP_LOGIN_DIA_SHOW";
    public static final String VIP_LOGIN_DIA_SHOW_DETAIL = "VIP_LOGIN_DIA_SHOW_DETAIL";
    public static final String VIP_LOGIN_DIA_SHOW_OK = "VIP_LOGIN_DIA_SHOW_OK";
    public static final String VIP_PAYMENT_DIA_SHOW = "VIP_PAYMENT_DIA_SHOW";
    public static final String VIP_PAYMENT_DIA_DETAIL = "VIP_PAYMENT_DIA_DETAIL";
    public static final String VIP_PAYMENT_DIA_TRAIL = "VIP_PAYMENT_DIA_TRAIL";

    /**
     * CMD_TOOLBOX and CALL_TOOLKIT are unrelated texts, while CALL_TOOLKIT is a prefix of
     * CALL_TOOLKIT_NEW.
     */
    public static final String CMD_TOOLBOX = "CMD_TOOLBOX";
    public static final String CALL_TOOLKIT = "CALL_TOOLKIT";
    public static final String CALL_TOOLKIT_NEW = "CALL_TOOLKIT_NEW";
    /**
     * The CALL_CMD_ values run from LINE to LAYOUT. CALL_CMD_TEXT is a prefix of
     * CALL_CMD_TEXTEDIT, and CALL_CMD_COPY, CALL_EDIT_COPY and OPEN_COPY are three different
     * texts.
     */
    public static final String CALL_CMD_LINE = "CALL_CMD_LINE";
    public static final String CALL_CMD_ARC = "CALL_CMD_ARC";
    public static final String CALL_CMD_RECTANGLE = "CALL_CMD_RECTANGLE";
    public static final String CALL_CMD_CIRCLE = "CALL_CMD_CIRCLE";
    public static final String CALL_CMD_PLINE = "CALL_CMD_PLINE";
    public static final String CALL_CMD_SKETCH = "CALL_CMD_SKETCH";
    public static final String CALL_CMD_TEXT = "CALL_CMD_TEXT";
    public static final String CALL_CMD_SMARTPEN = "CALL_CMD_SMARTPEN";
    public static final String CALL_CMD_CLOUD = "CALL_CMD_CLOUD";
    public static final String CALL_CMD_AREA = "CALL_CMD_AREA";
    public static final String CALL_CMD_DISTANCE = "CALL_CMD_DISTANCE";
    public static final String CALL_CMD_COMMENT = "CALL_CMD_COMMENT";
    public static final String CALL_CMD_COLOR = "CALL_CMD_COLOR";
    public static final String CALL_CMD_MOVE = "CALL_CMD_MOVE";
    public static final String CALL_CMD_COPY = "CALL_CMD_COPY";
    public static final String CALL_CMD_ERASE = "CALL_CMD_ERASE";
    public static final String CALL_CMD_ROTATE = "CALL_CMD_ROTATE";
    public static final String CALL_CMD_UNDO = "CALL_CMD_UNDO";
    public static final String CALL_CMD_REDO = "CALL_CMD_REDO";
    public static final String CALL_CMD_TEXTEDIT = "CALL_CMD_TEXTEDIT";
    public static final String CALL_CMD_EXPORTTOPDF = "CALL_CMD_EXPORTTOPDF";
    public static final String CALL_CMD_EXPORTTOIMAGE = "CALL_CMD_EXPORTTOIMAGE";
    public static final String CALL_CMD_LAYER = "CALL_CMD_LAYER";
    public static final String CALL_CMD_LAYOUT = "CALL_CMD_LAYOUT";

    /**
     * startsWith("CMD_MEASURE_SCALE") matches SCALE, SCALE_ADD and SCALE_ADD_OK, and
     * "CMD_MEASURE_SCALE_ADD" is itself a prefix of the OK value.
     */
    public static final String CMD_MEASURE_SCALE_ADD = "CMD_MEASURE_SCALE_ADD";
    public static final String CMD_MEASURE_SCALE_ADD_OK = "CMD_MEASURE_SCALE_ADD_OK";
    public static final String CMD_MEASURE_SCALE = "CMD_MEASURE_SCALE";
    public static final String CMD_MEASURE_ENTITY = "CMD_MEASURE_ENTITY";
    public static final String CMD_MEASURE_ANGLE = "CMD_MEASURE_ANGLE";
    public static final String CMD_MEASURE_ARC_LENGTH = "CMD_MEASURE_ARC_LENGTH";//CMD_MEASURE_ENTITY子选项
    public static final String CMD_MEASURE_RESULT_DELETE_MULTIPLE = "CMD_MEASURE_RESULT_DELETE_MULTIPLE";//多个测量结果删除按钮
    public static final String CMD_MEASURE_RESULT_DELETE_SINGLE = "CMD_MEASURE_RESULT_DELETE_SINGLE";//CMD_MEASURE_ENTITY子选项
    public static final String CMD_MEASURE_RESULT_RECORD = "CMD_MEASURE_RESULT_RECORD";
    public static final String CMD_MEASURE_RESULT_NAME = "CMD_MEASURE_RESULT_NAME";//CMD_MEASURE_RESULT_RECORD子选项
    public static final String CMD_MEASURE_RESULT_SEND = "CMD_MEASURE_RESULT_SEND";
    public static final String CMD_MEASURE_RESULT_SEND_RESULT_SIMPLE = "CMD_MEASURE_RESULT_SEND_RESULT_SIMPLE";//CMD_MEASURE_RESULT_SEND子选项
    public static final String CMD_MEASURE_RESULT_SEND_RESULT_DETAIL = "CMD_MEASURE_RESULT_SEND_RESULT_DETAIL";//CMD_MEASURE_RESULT_SEND子选项
    /**
     * CMD_MEASURE_RESULT is a prefix of the seven result values above it. Among those,
     * CMD_MEASURE_RESULT_SEND is a prefix of both SEND_RESULT values.
     */
    public static final String CMD_MEASURE_RESULT = "CMD_MEASURE_RESULT";//测量结果栏
    /**
     * CMD_COUNT_BLOCK is a prefix of every count-block value through the three EXTENT choices, and
     * CMD_COUNT_BLOCK_SCALE is in turn a prefix of SCALE_VALUE.
     */
    public static final String CMD_COUNT_BLOCK = "CMD_COUNT_BLOCK";
    public static final String CMD_COUNT_BLOCK_SELECT = "CMD_COUNT_BLOCK_SELECT";
    public static final String CMD_COUNT_BLOCK_SCALE = "CMD_COUNT_BLOCK_SCALE";
    public static final String CMD_COUNT_BLOCK_INSERT_POINT = "CMD_COUNT_BLOCK_INSERT_POINT";
    public static final String CMD_COUNT_BLOCK_LAYER = "CMD_COUNT_BLOCK_LAYER";//CMD_COUNT_BLOCK子选项
    public static final String CMD_COUNT_BLOCK_SCALE_VALUE = "CMD_COUNT_BLOCK_SCALE_VALUE";//CMD_COUNT_BLOCK_SCALE子选项
    public static final String CMD_COUNT_BLOCK_EXTENT_CURREN_TVIEW = "CMD_COUNT_BLOCK_EXTENT_CURREN_TVIEW";//CMD_COUNT_BLOCK_EXTENT子选项
    public static final String CMD_COUNT_BLOCK_EXTENT_WINDOW = "CMD_COUNT_BLOCK_EXTENT_WINDOW";//CMD_COUNT_BLOCK_EXTENT子选项
    public static final String CMD_COUNT_BLOCK_EXTENT_FULL_DRAWING = "CMD_COUNT_BLOCK_EXTENT_FULL_DRAWING";//CMD_COUNT_BLOCK_EXTENT子选项
    /**
     * The layer values all start with CMD_LAYER_LAYER_. CMD_LAYER_LAYER_OFF is a prefix of
     * OFF_OTHER, and none of them equals CALL_CMD_LAYER above.
     */
    public static final String CMD_LAYER_LAYER_MAKE_OBJECTS_CURRENT = "CMD_LAYER_LAYER_MAKE_OBJECTS_CURRENT";
    public static final String CMD_LAYER_LAYER_PREVIOUS = "CMD_LAYER_LAYER_PREVIOUS";
    public static final String CMD_LAYER_LAYER_OFF = "CMD_LAYER_LAYER_OFF";
    public static final String CMD_LAYER_LAYER_OFF_OTHER = "CMD_LAYER_LAYER_OFF_OTHER";
    public static final String CMD_LAYER_LAYER_ON_ALL = "CMD_LAYER_LAYER_ON_ALL";
    public static final String CMD_LAYER_LAYER_LIST = "CMD_LAYER_LAYER_LIST";
    /**
     * CMD_LABEL_COORDINATE is a prefix of the select, angle-value and angle-point values that
     * follow.
     */
    public static final String CMD_LABEL_COORDINATE = "CMD_LABEL_COORDINATE";
    public static final String CMD_LABEL_COORDINATE_SELECT_COORDINATE = "CMD_LABEL_COORDINATE_SELECT_COORDINATE";
    public static final String CMD_LABEL_COORDINATE_ANGLE_VALUE = "CMD_LABEL_COORDINATE_ANGLE_VALUE";//CMD_LABEL_COORDINATE子选项
    public static final String CMD_LABEL_COORDINATE_ANGLE_POINT = "CMD_LABEL_COORDINATE_ANGLE_POINT";//CMD_LABEL_COORDINATE子选项
    /**
     * Fillet and chamfer share the option endings SETTINGS_TRIM, SETTINGS_MULTIPLE and
     * SETTINGS_POLYLINE. endsWith("_SETTINGS_TRIM") therefore matches one value from each command.
     */
    public static final String CMD_FILLET = "CMD_FILLET";
    public static final String CMD_FILLET_SETTINGS_TRIM = "CMD_FILLET_SETTINGS_TRIM";//圆角选项
    public static final String CMD_FILLET_SETTINGS_MULTIPLE = "CMD_FILLET_SETTINGS_MULTIPLE";//圆角选项
    public static final String CMD_FILLET_SETTINGS_POLYLINE = "CMD_FILLET_SETTINGS_POLYLINE";//圆角选项
    /**
     * Extend and trim share the ending SELECT_EDGES, and their quick options are QUICK_EXTEND and
     * QUICK_TRIM.
     */
    public static final String CMD_EXTEND = "CMD_EXTEND";
    public static final String CMD_EXTEND_SELECT_EDGES = "CMD_EXTEND_SELECT_EDGES";//CMD_EXTEND子选项
    public static final String CMD_EXTEND_QUICK_EXTEND = "CMD_EXTEND_QUICK_EXTEND";//CMD_EXTEND子选项
    public static final String CMD_DIMENSION_ALIGNED = "CMD_DIMENSION_ALIGNED";
    public static final String CMD_CHAMFER = "CMD_CHAMFER";
    public static final String CMD_CHAMFER_SETTINGS_TRIM = "CMD_CHAMFER_SETTINGS_TRIM";//CMD_CHAMFER子选项
    public static final String CMD_CHAMFER_SETTINGS_MULTIPLE = "CMD_CHAMFER_SETTINGS_MULTIPLE";//CMD_CHAMFER子选项
    public static final String CMD_CHAMFER_SETTINGS_POLYLINE = "CMD_CHAMFER_SETTINGS_POLYLINE";//CMD_CHAMFER子选项
    public static final String CMD_TRIM = "CMD_TRIM";
    public static final String CMD_TRIM_SELECT_EDGES = "CMD_TRIM_SELECT_EDGES";//CMD_TRIM子选项
    public static final String CMD_TRIM_QUICK_TRIM = "CMD_TRIM_QUICK_TRIM";//CMD_TRIM子选项
    /**
     * Both edge-extension values end in _EXTEND, and so does CMD_EXTEND. endsWith("_EXTEND") thus
     * matches three values across two commands, and only equals isolates one.
     */
    public static final String CMD_TRIM_EDGE_EXTENSION_MODE_EXTEND = "CMD_TRIM_EDGE_EXTENSION_MODE_EXTEND";//CMD_TRIM子选项
    public static final String CMD_TRIM_EDGE_EXTENSION_MODE_NO_EXTEND = "CMD_TRIM_EDGE_EXTENSION_MODE_NO_EXTEND";//CMD_TRIM子选项
    //CMD_OFFSET
    public static final String CMD_OFFSET = "CMD_OFFSET";//偏移
    public static final String CMD_OFFSET_SPECIFY_OFFSET_DISTANCE = "CMD_OFFSET_SPECIFY_OFFSET_DISTANCE";//设定偏移距离
    public static final String CMD_OFFSET_THROUGH_A_POINT = "CMD_OFFSET_THROUGH_A_POINT";//通过点
    public static final String CMD_OFFSET_ERASE_SOURCE_OBJECT = "CMD_OFFSET_ERASE_SOURCE_OBJECT";//删除源对象
    public static final String CMD_OFFSET_LAYER_SOURCE = "CMD_OFFSET_LAYER_SOURCE";//源
    public static final String CMD_OFFSET_LAYER_CURRENT = "CMD_OFFSET_LAYER_CURRENT";//当前

    /**
     * The find-text values all start with CMD_FINDTEXT, giving 24 texts through RESULT_ITEM. The
     * bare key is a prefix of each.
     */
    public static final String CMD_FINDTEXT = "CMD_FINDTEXT";
    public static final String CMD_FINDTEXT_LAST = "CMD_FINDTEXT_LAST";
    public static final String CMD_FINDTEXT_FIND = "CMD_FINDTEXT_FIND";
    public static final String CMD_FINDTEXT_REPLACE_SINGLE = "CMD_FINDTEXT_REPLACE_SINGLE";
    public static final String CMD_FINDTEXT_REPLACE_ALL = "CMD_FINDTEXT_REPLACE_ALL";
    public static final String CMD_FINDTEXT_NEXT = "CMD_FINDTEXT_NEXT";
    public static final String CMD_FINDTEXT_EXIT = "CMD_FINDTEXT_EXIT";
    /**
     * CMD_FINDTEXT_MORE is a prefix of its fifteen options. MORE_HYPERLINK is in turn a prefix of
     * MORE_HYPERLINK_DESCRIPTION. MORE_REPLACE is a different text from REPLACE_SINGLE and
     * REPLACE_ALL above.
     */
    public static final String CMD_FINDTEXT_MORE = "CMD_FINDTEXT_MORE";
    public static final String CMD_FINDTEXT_MORE_BLOCK_ATTRIBUTE_VALUE = "CMD_FINDTEXT_MORE_BLOCK_ATTRIBUTE_VALUE";
    public static final String CMD_FINDTEXT_MORE_DIMENSION_OR_LEADER_TEXT = "CMD_FINDTEXT_MORE_DIMENSION_OR_LEADER_TEXT";
    public static final String CMD_FINDTEXT_MORE_FIND_WHOLE_WORDS_ONLY = "CMD_FINDTEXT_MORE_FIND_WHOLE_WORDS_ONLY";
    public static final String CMD_FINDTEXT_MORE_HYPERLINK = "CMD_FINDTEXT_MORE_HYPERLINK";
    public static final String CMD_FINDTEXT_MORE_HYPERLINK_DESCRIPTION = "CMD_FINDTEXT_MORE_HYPERLINK_DESCRIPTION";
    public static final String CMD_FINDTEXT_MORE_IGNORE_HIDDEN_ITEMS = "CMD_FINDTEXT_MORE_IGNORE_HIDDEN_ITEMS";
    public static final String CMD_FINDTEXT_MORE_MATCH_CASE = "CMD_FINDTEXT_MORE_MATCH_CASE";
    public static final String CMD_FINDTEXT_MORE_MATCH_DIACRITICS = "CMD_FINDTEXT_MORE_MATCH_DIACRITICS";
    public static final String CMD_FINDTEXT_MORE_MATCH_HALF_OR_FULL_FORMS = "CMD_FINDTEXT_MORE_MATCH_HALF_OR_FULL_FORMS";
    public static final String CMD_FINDTEXT_MORE_REPLACE = "CMD_FINDTEXT_MORE_REPLACE";
    public static final String CMD_FINDTEXT_MORE_SEARCH_BLOCKS = "CMD_FINDTEXT_MORE_SEARCH_BLOCKS";
    public static final String CMD_FINDTEXT_MORE_SEARCH_XREFS = "CMD_FINDTEXT_MORE_SEARCH_XREFS";
    public static final String CMD_FINDTEXT_MORE_SINGLE_LINE_OR_MULTILINE_TEXT = "CMD_FINDTEXT_MORE_SINGLE_LINE_OR_MULTILINE_TEXT";
    public static final String CMD_FINDTEXT_MORE_TABLE_TEXT = "CMD_FINDTEXT_MORE_TABLE_TEXT";
    public static final String CMD_FINDTEXT_MORE_USE_WILDCARDS = "CMD_FINDTEXT_MORE_USE_WILDCARDS";
    /**
     * This is the last field in the class. It extends CMD_FINDTEXT without the MORE segment, so a
     * MORE prefix test does not reach it.
     */
    public static final String CMD_FINDTEXT_RESULT_ITEM = "CMD_FINDTEXT_RESULT_ITEM";


}
