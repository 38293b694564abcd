package it.taldetia.gpstrip;

public final class R {
    public static final class attr {
        public static final int cameraBearing = 0x7f010001;
        public static final int cameraTargetLat = 0x7f010002;
        public static final int cameraTargetLng = 0x7f010003;
        public static final int cameraTilt = 0x7f010004;
        public static final int cameraZoom = 0x7f010005;
        public static final int mapType = 0x7f010000;
        public static final int uiCompass = 0x7f010006;
        public static final int uiRotateGestures = 0x7f010007;
        public static final int uiScrollGestures = 0x7f010008;
        public static final int uiTiltGestures = 0x7f010009;
        public static final int uiZoomControls = 0x7f01000a;
        public static final int uiZoomGestures = 0x7f01000b;
        public static final int useViewLifecycle = 0x7f01000c;
        public static final int zOrderOnTop = 0x7f01000d;
    }
    public static final class bool {
        public static final int ga_autoActivityTracking = 0x7f070000;
        public static final int ga_reportUncaughtExceptions = 0x7f070001;
    }
    public static final class color {
        public static final int bianco = 0x7f04000b;
        public static final int common_action_bar_splitter = 0x7f040009;
        public static final int common_signin_btn_dark_text_default = 0x7f040000;
        public static final int common_signin_btn_dark_text_disabled = 0x7f040002;
        public static final int common_signin_btn_dark_text_focused = 0x7f040003;
        public static final int common_signin_btn_dark_text_pressed = 0x7f040001;
        public static final int common_signin_btn_default_background = 0x7f040008;
        public static final int common_signin_btn_light_text_default = 0x7f040004;
        public static final int common_signin_btn_light_text_disabled = 0x7f040006;
        public static final int common_signin_btn_light_text_focused = 0x7f040007;
        public static final int common_signin_btn_light_text_pressed = 0x7f040005;
        public static final int common_signin_btn_text_dark = 0x7f04000d;
        public static final int common_signin_btn_text_light = 0x7f04000e;
        public static final int nero = 0x7f04000c;
        public static final int rosso = 0x7f04000a;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f080000;
        public static final int activity_vertical_margin = 0x7f080001;
    }
    public static final class drawable {
        public static final int antenna_ico = 0x7f020000;
        public static final int arrow_down = 0x7f020001;
        public static final int bussola = 0x7f020002;
        public static final int car = 0x7f020003;
        public static final int casa = 0x7f020004;
        public static final int common_signin_btn_icon_dark = 0x7f020005;
        public static final int common_signin_btn_icon_disabled_dark = 0x7f020006;
        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020007;
        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020008;
        public static final int common_signin_btn_icon_disabled_light = 0x7f020009;
        public static final int common_signin_btn_icon_focus_dark = 0x7f02000a;
        public static final int common_signin_btn_icon_focus_light = 0x7f02000b;
        public static final int common_signin_btn_icon_light = 0x7f02000c;
        public static final int common_signin_btn_icon_normal_dark = 0x7f02000d;
        public static final int common_signin_btn_icon_normal_light = 0x7f02000e;
        public static final int common_signin_btn_icon_pressed_dark = 0x7f02000f;
        public static final int common_signin_btn_icon_pressed_light = 0x7f020010;
        public static final int common_signin_btn_text_dark = 0x7f020011;
        public static final int common_signin_btn_text_disabled_dark = 0x7f020012;
        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020013;
        public static final int common_signin_btn_text_disabled_focus_light = 0x7f020014;
        public static final int common_signin_btn_text_disabled_light = 0x7f020015;
        public static final int common_signin_btn_text_focus_dark = 0x7f020016;
        public static final int common_signin_btn_text_focus_light = 0x7f020017;
        public static final int common_signin_btn_text_light = 0x7f020018;
        public static final int common_signin_btn_text_normal_dark = 0x7f020019;
        public static final int common_signin_btn_text_normal_light = 0x7f02001a;
        public static final int common_signin_btn_text_pressed_dark = 0x7f02001b;
        public static final int common_signin_btn_text_pressed_light = 0x7f02001c;
        public static final int farmacia = 0x7f02001d;
        public static final int fungo = 0x7f02001e;
        public static final int gps_base = 0x7f02001f;
        public static final int ic_plusone_medium_off_client = 0x7f020020;
        public static final int ic_plusone_small_off_client = 0x7f020021;
        public static final int ic_plusone_standard_off_client = 0x7f020022;
        public static final int ic_plusone_tall_off_client = 0x7f020023;
        public static final int map = 0x7f020024;
        public static final int pesce = 0x7f020025;
        public static final int satellite_ico = 0x7f020026;
        public static final int sdraio = 0x7f020027;
        public static final int search = 0x7f020028;
        public static final int target = 0x7f020029;
    }
    public static final class id {
        public static final int TextViewLongGradi = 0x7f050026;
        public static final int TextViewLongMin = 0x7f050028;
        public static final int TextViewLongSec = 0x7f05002a;
        public static final int buttonAnnulla = 0x7f05002c;
        public static final int buttonCoordSalva = 0x7f05002b;
        public static final int button_cerca = 0x7f05003d;
        public static final int button_salva = 0x7f050035;
        public static final int categoryText = 0x7f05000d;
        public static final int categoryimage = 0x7f05000c;
        public static final int editTextDescr = 0x7f050011;
        public static final int editTextLatGrad = 0x7f05001a;
        public static final int editTextLatMin = 0x7f05001c;
        public static final int editTextLatSec = 0x7f05001e;
        public static final int editTextLatitudine = 0x7f050019;
        public static final int editTextLongGradi = 0x7f050025;
        public static final int editTextLongMin = 0x7f050027;
        public static final int editTextLongSec = 0x7f050029;
        public static final int editTextLongitudine = 0x7f050024;
        public static final int frame_lat = 0x7f050005;
        public static final int frame_web = 0x7f050031;
        public static final int gridview = 0x7f05000f;
        public static final int hybrid = 0x7f050004;
        public static final int imageButtonCar = 0x7f050007;
        public static final int imageButtonCasa = 0x7f050006;
        public static final int imageButtonFarma = 0x7f050008;
        public static final int imageButtonFungo = 0x7f050009;
        public static final int imageButtonMappa = 0x7f05003c;
        public static final int imageButtonPesce = 0x7f05000a;
        public static final int imageButtonSdraio = 0x7f05000b;
        public static final int imageView1 = 0x7f050038;
        public static final int imageViewAntenna = 0x7f050030;
        public static final int imageViewBussola = 0x7f050036;
        public static final int imageViewGps = 0x7f05002f;
        public static final int image_car = 0x7f050040;
        public static final int image_farma = 0x7f050042;
        public static final int image_fungo = 0x7f050043;
        public static final int image_home = 0x7f050041;
        public static final int image_pesce = 0x7f050044;
        public static final int image_sdraio = 0x7f050045;
        public static final int image_target = 0x7f050037;
        public static final int include1 = 0x7f05003b;
        public static final int itemBack = 0x7f050047;
        public static final int itemConsiglia = 0x7f050049;
        public static final int itemInviaPosizione = 0x7f050048;
        public static final int layout_root = 0x7f05000e;
        public static final int linearLayout = 0x7f050034;
        public static final int mainLayou = 0x7f05002d;
        public static final int map = 0x7f050046;
        public static final int none = 0x7f050000;
        public static final int normal = 0x7f050001;
        public static final int progressBar1 = 0x7f050039;
        public static final int radio0Coord = 0x7f050013;
        public static final int radio0EW = 0x7f050022;
        public static final int radio0NS = 0x7f050017;
        public static final int radio1Coord = 0x7f050014;
        public static final int radio1EW = 0x7f050023;
        public static final int radio1NS = 0x7f050018;
        public static final int radioGroupCoordinate = 0x7f050012;
        public static final int radioGroupEW = 0x7f050021;
        public static final int radioGroupNS = 0x7f050016;
        public static final int satellite = 0x7f050002;
        public static final int terrain = 0x7f050003;
        public static final int textView1 = 0x7f050010;
        public static final int textViewGradi = 0x7f05001b;
        public static final int textViewLatitudine = 0x7f050015;
        public static final int textViewLongitudine = 0x7f050020;
        public static final int textViewMin = 0x7f05001d;
        public static final int textViewPosizione = 0x7f05002e;
        public static final int textViewSec = 0x7f05001f;
        public static final int text_data = 0x7f05003f;
        public static final int text_distanza = 0x7f05003e;
        public static final int text_wait = 0x7f05003a;
        public static final int textachword = 0x7f050033;
        public static final int webView1 = 0x7f050032;
    }
    public static final class layout {
        public static final int barra_scelta = 0x7f030000;
        public static final int categorycontent = 0x7f030001;
        public static final int categorydialog = 0x7f030002;
        public static final int coordinate = 0x7f030003;
        public static final int main = 0x7f030004;
        public static final int mappetta = 0x7f030005;
    }
    public static final class menu {
        public static final int main = 0x7f0a0000;
    }
    public static final class string {
        public static final int action_settings = 0x7f06001e;
        public static final int angolo = 0x7f06001f;
        public static final int annulla = 0x7f060031;
        public static final int app_name = 0x7f06001a;
        public static final int approssimazione = 0x7f060038;
        public static final int attenzione = 0x7f06003a;
        public static final int attivaGps = 0x7f060033;
        public static final int attivaWireless = 0x7f060039;
        public static final int auth_client_needs_enabling_title = 0x7f060014;
        public static final int auth_client_needs_installation_title = 0x7f060015;
        public static final int auth_client_needs_update_title = 0x7f060016;
        public static final int auth_client_play_services_err_notification_msg = 0x7f060017;
        public static final int auth_client_requested_by_msg = 0x7f060018;
        public static final int auth_client_using_bad_version_title = 0x7f060013;
        public static final int cambiaSfondo = 0x7f060043;
        public static final int cerca = 0x7f060029;
        public static final int chiudi = 0x7f060036;
        public static final int common_google_play_services_enable_button = 0x7f060006;
        public static final int common_google_play_services_enable_text = 0x7f060005;
        public static final int common_google_play_services_enable_title = 0x7f060004;
        public static final int common_google_play_services_install_button = 0x7f060003;
        public static final int common_google_play_services_install_text_phone = 0x7f060001;
        public static final int common_google_play_services_install_text_tablet = 0x7f060002;
        public static final int common_google_play_services_install_title = 0x7f060000;
        public static final int common_google_play_services_invalid_account_text = 0x7f06000c;
        public static final int common_google_play_services_invalid_account_title = 0x7f06000b;
        public static final int common_google_play_services_network_error_text = 0x7f06000a;
        public static final int common_google_play_services_network_error_title = 0x7f060009;
        public static final int common_google_play_services_unknown_issue = 0x7f06000d;
        public static final int common_google_play_services_unsupported_text = 0x7f06000f;
        public static final int common_google_play_services_unsupported_title = 0x7f06000e;
        public static final int common_google_play_services_update_button = 0x7f060010;
        public static final int common_google_play_services_update_text = 0x7f060008;
        public static final int common_google_play_services_update_title = 0x7f060007;
        public static final int common_signin_button_text = 0x7f060011;
        public static final int common_signin_button_text_long = 0x7f060012;
        public static final int continua = 0x7f060037;
        public static final int distanza = 0x7f060027;
        public static final int freccia = 0x7f060021;
        public static final int ga_trackingId = 0x7f060019;
        public static final int ibrido = 0x7f060041;
        public static final int indirizzoWeb = 0x7f06001b;
        public static final int insCoord = 0x7f06003c;
        public static final int invia_consiglio = 0x7f06002f;
        public static final int invia_posizione = 0x7f06002e;
        public static final int latitudine = 0x7f06002b;
        public static final int longitudine = 0x7f06002c;
        public static final int messaggioAttenzione = 0x7f06003b;
        public static final int messaggioAttivaGps = 0x7f060034;
        public static final int messaggio_no_satelliti = 0x7f060035;
        public static final int mia_posizione = 0x7f06002a;
        public static final int modifica = 0x7f06003d;
        public static final int no_gps = 0x7f060022;
        public static final int no_point = 0x7f060025;
        public static final int no_satelliti = 0x7f06001d;
        public static final int normale = 0x7f06003e;
        public static final int nuovo_punto = 0x7f060024;
        public static final int pub = 0x7f060020;
        public static final int punto_salvato = 0x7f060023;
        public static final int salva = 0x7f060030;
        public static final int salvaNew = 0x7f060026;
        public static final int satellitare = 0x7f06003f;
        public static final int scarica = 0x7f06002d;
        public static final int segliMappa = 0x7f060042;
        public static final int si_attiva = 0x7f060032;
        public static final int terreno = 0x7f060040;
        public static final int ti_consiglio = 0x7f06001c;
        public static final int wait = 0x7f060028;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f090000;
        public static final int AppTheme = 0x7f090001;
    }
    public static final class styleable {
        public static final int[] MapAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
        public static final int MapAttrs_mapType = 0;
    };
}
