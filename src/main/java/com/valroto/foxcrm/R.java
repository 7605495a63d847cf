package com.valroto.foxcrm;

public final class R {

    private R() {
    }

    public static final class color {

        private color() {
        }

        public static final int black = 2131034145;

        public static final int colorAccent = 2131034159;

        public static final int colorPrimary = 2131034160;

        public static final int colorPrimaryDark = 2131034161;

        public static final int dotsColor = 2131034215;

        public static final int purple_200 = 2131034723;

        public static final int purple_500 = 2131034724;

        public static final int purple_700 = 2131034725;

        public static final int selectedDotColor = 2131035076;

        public static final int teal_200 = 2131035083;

        public static final int teal_700 = 2131035084;

        public static final int white = 2131035090;

        public static final int yellow = 2131035091;

        public static final int yellowDark = 2131035092;
    }

    public static final class dimen {

        private dimen() {
        }

        public static final int activity_horizontal_margin = 2131099730;

        public static final int activity_vertical_margin = 2131099731;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int add = 2131165270;

        public static final int add_white = 2131165271;

        public static final int airplane = 2131165272;

        public static final int arrow_white = 2131165273;

        public static final int back = 2131165276;

        public static final int baseline_access_time_24 = 2131165277;

        public static final int baseline_add_24 = 2131165278;

        public static final int baseline_arrow_drop_down_24 = 2131165279;

        public static final int baseline_arrow_forward_ios_24 = 2131165280;

        public static final int baseline_email_24 = 2131165281;

        public static final int baseline_emergency_share_24 = 2131165282;

        public static final int baseline_person_24 = 2131165283;

        public static final int baseline_phone_enabled_24 = 2131165284;

        public static final int baseline_print_24 = 2131165285;

        public static final int baseline_remove_red_eye_24 = 2131165286;

        public static final int bg_edit_profile_rounded_corner = 2131165287;

        public static final int bg_gradient = 2131165288;

        public static final int bg_rounded_corner_border = 2131165289;

        public static final int bg_rounded_corner_grey = 2131165290;

        public static final int bg_rounded_corner_text_field = 2131165291;

        public static final int bg_rounded_corner_yellow = 2131165292;

        public static final int bg_rounded_corner_yellow_2 = 2131165293;

        public static final int bg_rounded_corner_yellow_border = 2131165294;

        public static final int business_card = 2131165303;

        public static final int cake = 2131165304;

        public static final int calender = 2131165305;

        public static final int car = 2131165306;

        public static final int circle_bg_yellow = 2131165307;

        public static final int contact = 2131165327;

        public static final int contact_background = 2131165328;

        public static final int conv_add = 2131165329;

        public static final int conversation = 2131165330;

        public static final int conversation_3dot = 2131165331;

        public static final int countbg = 2131165332;

        public static final int delete = 2131165333;

        public static final int email = 2131165340;

        public static final int filter = 2131165341;

        public static final int gear = 2131165342;

        public static final int girl = 2131165343;

        public static final int girl_big = 2131165344;

        public static final int home = 2131165347;

        public static final int ic_dashboard_black_24dp = 2131165349;

        public static final int ic_home_black_24dp = 2131165350;

        public static final int ic_launcher_background = 2131165352;

        public static final int ic_launcher_foreground = 2131165353;

        public static final int ic_notifications_black_24dp = 2131165361;

        public static final int icon_white = 2131165362;

        public static final int investment = 2131165363;

        public static final int launcher = 2131165364;

        public static final int location = 2131165365;

        public static final int logo1 = 2131165366;

        public static final int logout = 2131165367;

        public static final int mail_white = 2131165376;

        public static final int mdi_lifebuoy = 2131165387;

        public static final int message_white = 2131165388;

        public static final int multitrip = 2131165399;

        public static final int notes = 2131165401;

        public static final int onboarding_1 = 2131165414;

        public static final int onboarding_2 = 2131165415;

        public static final int onboarding_3 = 2131165416;

        public static final int phone = 2131165417;

        public static final int phone_white = 2131165418;

        public static final int policy = 2131165422;

        public static final int rates = 2131165427;

        public static final int spinner_bg = 2131165428;

        public static final int splash_background = 2131165429;

        public static final int splash_icon = 2131165430;

        public static final int supervisa = 2131165433;

        public static final int upload = 2131165438;

        public static final int user = 2131165439;

        public static final int visitor = 2131165440;

        public static final int website = 2131165441;
    }

    public static final class id {

        private id() {
        }

        public static final int applicant1 = 2131230803;

        public static final int applicantLife = 2131230804;

        public static final int btnBuyThisPlan = 2131230823;

        public static final int btnCamera = 2131230824;

        public static final int btnCopyB2CLink = 2131230825;

        public static final int btnDeductibles = 2131230826;

        public static final int btnPlanDetails = 2131230827;

        public static final int btnSignIn = 2131230828;

        public static final int btnUpload = 2131230829;

        public static final int chkRememberPassword = 2131230851;

        public static final int container = 2131230863;

        public static final int docCount = 2131230896;

        public static final int dots_indicator = 2131230898;

        public static final int etAddress = 2131230923;

        public static final int etAge = 2131230924;

        public static final int etAgent1 = 2131230925;

        public static final int etAppointmentDate = 2131230926;

        public static final int etAppointmentTime = 2131230927;

        public static final int etBusinessCard = 2131230928;

        public static final int etCompanyPhone = 2131230929;

        public static final int etContact = 2131230930;

        public static final int etDOB = 2131230931;

        public static final int etDate = 2131230932;

        public static final int etDays = 2131230933;

        public static final int etEmail = 2131230934;

        public static final int etEndDate = 2131230935;

        public static final int etFullName = 2131230936;

        public static final int etGender = 2131230937;

        public static final int etInsuranceCompanyName = 2131230938;

        public static final int etInsured = 2131230939;

        public static final int etLocation = 2131230940;

        public static final int etNotes = 2131230941;

        public static final int etPassword = 2131230942;

        public static final int etPin = 2131230943;

        public static final int etPolicyDate = 2131230944;

        public static final int etPolicyNumber = 2131230945;

        public static final int etPolicyOwner = 2131230946;

        public static final int etPolicyType = 2131230947;

        public static final int etPriority = 2131230948;

        public static final int etProviderName = 2131230949;

        public static final int etRenewalDate = 2131230950;

        public static final int etSearch = 2131230951;

        public static final int etSearchTag = 2131230952;

        public static final int etStartDate = 2131230953;

        public static final int etSubject = 2131230954;

        public static final int etTitle = 2131230955;

        public static final int etWebSite = 2131230956;

        public static final int fab = 2131230960;

        public static final int header = 2131230987;

        public static final int img = 2131231002;

        public static final int ivAdd = 2131231010;

        public static final int ivBack = 2131231011;

        public static final int ivConversation3Dot = 2131231012;

        public static final int ivDelete = 2131231013;

        public static final int ivEnvelop = 2131231014;

        public static final int ivFilter = 2131231015;

        public static final int ivIcon = 2131231016;

        public static final int ivLogo = 2131231017;

        public static final int ivMail = 2131231018;

        public static final int ivMessage = 2131231019;

        public static final int ivPhone = 2131231020;

        public static final int ivPreview = 2131231021;

        public static final int ivPrinter = 2131231022;

        public static final int ivUpload = 2131231023;

        public static final int linearLayout = 2131231035;

        public static final int llAgent1 = 2131231038;

        public static final int llApplicants = 2131231039;

        public static final int llAppointmentDate = 2131231040;

        public static final int llAppointmentTime = 2131231041;

        public static final int llBeneficiaries = 2131231042;

        public static final int llBeneficiary = 2131231043;

        public static final int llBtnWrapper = 2131231044;

        public static final int llButtons = 2131231045;

        public static final int llCancel = 2131231046;

        public static final int llCompanyPhone = 2131231047;

        public static final int llContact = 2131231048;

        public static final int llContactNow = 2131231049;

        public static final int llDays = 2131231050;

        public static final int llDeductables = 2131231051;

        public static final int llDocuments = 2131231052;

        public static final int llDone = 2131231053;

        public static final int llEmail = 2131231054;

        public static final int llEndDate = 2131231055;

        public static final int llFaceValue = 2131231056;

        public static final int llForm = 2131231057;

        public static final int llGetQuote = 2131231058;

        public static final int llInsuranceCompanyName = 2131231059;

        public static final int llLoader = 2131231060;

        public static final int llLogout = 2131231061;

        public static final int llNotes = 2131231062;

        public static final int llPassword = 2131231063;

        public static final int llPin = 2131231064;

        public static final int llPolicy = 2131231065;

        public static final int llPreExistingCondition = 2131231066;

        public static final int llPremiumPY = 2131231067;

        public static final int llPrmPM = 2131231068;

        public static final int llProductGroup = 2131231069;

        public static final int llProductItems = 2131231070;

        public static final int llProviderName = 2131231071;

        public static final int llRenewalDate = 2131231072;

        public static final int llSave = 2131231073;

        public static final int llStartDate = 2131231074;

        public static final int llSumInsured = 2131231075;

        public static final int llToolbar = 2131231076;

        public static final int llUpload = 2131231077;

        public static final int llUploadDocument = 2131231078;

        public static final int llVisitorDetails_1 = 2131231079;

        public static final int llVisitorDetails_2 = 2131231080;

        public static final int mobile_navigation = 2131231108;

        public static final int nav_host_fragment_activity_main = 2131231141;

        public static final int nav_view = 2131231143;

        public static final int navigation_dashboard = 2131231150;

        public static final int navigation_home = 2131231152;

        public static final int navigation_policy = 2131231153;

        public static final int navigation_policy2_details = 2131231154;

        public static final int navigation_policy_beneficiary = 2131231155;

        public static final int navigation_policy_details = 2131231156;

        public static final int navigation_policy_documents = 2131231157;

        public static final int navigation_rates = 2131231158;

        public static final int navigation_settings = 2131231159;

        public static final int progressBar = 2131231209;

        public static final int recyclerView = 2131231215;

        public static final int recyclerViewContact = 2131231216;

        public static final int recyclerViewConversation = 2131231217;

        public static final int recyclerViewDocuments = 2131231218;

        public static final int recyclerViewPolicy = 2131231219;

        public static final int rgPreExisting = 2131231221;

        public static final int rgPreExistingNo = 2131231222;

        public static final int rgPreExistingYes = 2131231223;

        public static final int rgSmoke = 2131231224;

        public static final int rgSmokeNo = 2131231225;

        public static final int rgSmokeYes = 2131231226;

        public static final int spinnerDeductibles = 2131231274;

        public static final int spinnerDependents = 2131231275;

        public static final int spinnerGender = 2131231276;

        public static final int spinnerPolicyType = 2131231277;

        public static final int spinnerPriority = 2131231278;

        public static final int spinnerProductGroup = 2131231279;

        public static final int spinnerProductItems = 2131231280;

        public static final int spinnerSingleMultiTrip = 2131231281;

        public static final int spinnerStatus = 2131231282;

        public static final int spinnerSumInsured = 2131231283;

        public static final int spinnerTravelingTo = 2131231284;

        public static final int spinnerTripDuration = 2131231285;

        public static final int textView = 2131231335;

        public static final int text_home = 2131231336;

        public static final int tvAll = 2131231362;

        public static final int tvAmount = 2131231363;

        public static final int tvApplicant = 2131231364;

        public static final int tvAppointments = 2131231365;

        public static final int tvBeneficiaryName = 2131231366;

        public static final int tvCancel = 2131231367;

        public static final int tvCompany = 2131231368;

        public static final int tvContact = 2131231369;

        public static final int tvConversation = 2131231370;

        public static final int tvDOB = 2131231371;

        public static final int tvDate = 2131231372;

        public static final int tvDcaFileExtention = 2131231373;

        public static final int tvDcaFileNameTitle = 2131231374;

        public static final int tvDcaModuleCategoryName = 2131231375;

        public static final int tvDocumentArchiveId = 2131231376;

        public static final int tvDone = 2131231377;

        public static final int tvEmail = 2131231378;

        public static final int tvFaceValue = 2131231379;

        public static final int tvForgotPassword = 2131231380;

        public static final int tvFormTitle = 2131231381;

        public static final int tvFullName = 2131231382;

        public static final int tvInsuranceType = 2131231383;

        public static final int tvLife = 2131231384;

        public static final int tvMessage = 2131231385;

        public static final int tvName = 2131231386;

        public static final int tvNotes = 2131231387;

        public static final int tvPolicyName = 2131231388;

        public static final int tvPolicyNoDate = 2131231389;

        public static final int tvPolicyType = 2131231390;

        public static final int tvPremiumPM = 2131231391;

        public static final int tvPremiumPY = 2131231392;

        public static final int tvPrimary = 2131231393;

        public static final int tvPriority = 2131231394;

        public static final int tvPrmPM = 2131231395;

        public static final int tvProvider = 2131231396;

        public static final int tvRate = 2131231397;

        public static final int tvRatePerDay = 2131231398;

        public static final int tvRateTotal = 2131231399;

        public static final int tvRelationship = 2131231400;

        public static final int tvRemaining = 2131231401;

        public static final int tvRevocable = 2131231402;

        public static final int tvSave = 2131231403;

        public static final int tvShares = 2131231404;

        public static final int tvSignup = 2131231405;

        public static final int tvSkip = 2131231406;

        public static final int tvStatus = 2131231407;

        public static final int tvSub = 2131231408;

        public static final int tvSupervisa = 2131231409;

        public static final int tvTasks = 2131231410;

        public static final int tvTitle = 2131231411;

        public static final int tvTravel = 2131231412;

        public static final int tvUniqueRecordIdentifier = 2131231413;

        public static final int tvUpload = 2131231414;

        public static final int tvVisitor = 2131231415;

        public static final int viewPager2 = 2131231422;
    }

    public static final class layout {

        private layout() {
        }

        public static final int activity_base = 2131427356;

        public static final int activity_conversations = 2131427357;

        public static final int activity_documents = 2131427358;

        public static final int activity_image_preview = 2131427359;

        public static final int activity_insurance_add = 2131427360;

        public static final int activity_login = 2131427361;

        public static final int activity_main = 2131427362;

        public static final int activity_onboarding = 2131427363;

        public static final int activity_profile_add = 2131427364;

        public static final int activity_profile_edit = 2131427365;

        public static final int activity_splash = 2131427366;

        public static final int activity_upload = 2131427367;

        public static final int applicant = 2131427368;

        public static final int applicant_life = 2131427369;

        public static final int dialog_plan_details = 2131427386;

        public static final int element_appointment_form = 2131427388;

        public static final int element_hr = 2131427389;

        public static final int element_profile_card = 2131427390;

        public static final int element_search = 2131427391;

        public static final int element_visitor_details = 2131427392;

        public static final int element_visitor_details_2 = 2131427393;

        public static final int fragment_beneficiary = 2131427394;

        public static final int fragment_dashboard = 2131427395;

        public static final int fragment_home = 2131427396;

        public static final int fragment_onboarding_1 = 2131427397;

        public static final int fragment_onboarding_2 = 2131427398;

        public static final int fragment_onboarding_3 = 2131427399;

        public static final int fragment_policy = 2131427400;

        public static final int fragment_policy2 = 2131427401;

        public static final int fragment_policy_documents = 2131427402;

        public static final int fragment_policy_listing = 2131427403;

        public static final int fragment_rates = 2131427404;

        public static final int fragment_settings = 2131427405;

        public static final int item_beneficiary = 2131427406;

        public static final int item_birthday = 2131427407;

        public static final int item_contact = 2131427408;

        public static final int item_conversation = 2131427409;

        public static final int item_deductibles = 2131427410;

        public static final int item_doc = 2131427411;

        public static final int item_document = 2131427412;

        public static final int item_policy = 2131427413;

        public static final int item_policy_doc = 2131427414;

        public static final int item_price = 2131427415;

        public static final int item_price_life_insurance = 2131427416;

        public static final int logbook_form = 2131427417;

        public static final int toolbar_1 = 2131427510;

        public static final int toolbar_2 = 2131427511;
    }

    public static final class menu {

        private menu() {
        }

        public static final int bottom_nav_menu = 2131492864;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131558400;

        public static final int ic_launcher_round = 2131558401;
    }

    public static final class navigation {

        private navigation() {
        }

        public static final int mobile_navigation = 2131623936;
    }

    public static final class string {

        private string() {
        }

        public static final int api_key = 2131820572;

        public static final int app_name = 2131820573;

        public static final int hello_blank_fragment = 2131820604;

        public static final int onboarding_header1 = 2131820682;

        public static final int onboarding_header2 = 2131820683;

        public static final int onboarding_header3 = 2131820684;

        public static final int onboarding_step1 = 2131820685;

        public static final int onboarding_step2 = 2131820686;

        public static final int onboarding_step3 = 2131820687;

        public static final int title_dashboard = 2131820703;

        public static final int title_home = 2131820704;

        public static final int title_policy = 2131820705;

        public static final int title_rates = 2131820706;

        public static final int title_settings = 2131820707;
    }

    public static final class style {

        private style() {
        }

        public static final int CustomAlertDialog = 2131886352;

        public static final int EditTextLogin = 2131886353;

        public static final int MyDialog = 2131886374;

        public static final int SplashTheme = 2131886461;

        public static final int TextLabel = 2131886598;

        public static final int Theme_FoxCRM = 2131886627;

        public static final int beneficiary_field = 2131887149;

        public static final int button = 2131887150;

        public static final int button2 = 2131887151;

        public static final int button_small = 2131887152;

        public static final int button_tab = 2131887153;

        public static final int button_tab_selected = 2131887154;

        public static final int edittext = 2131887155;

        public static final int policy_detail_labels = 2131887156;

        public static final int policy_listing_field = 2131887157;
    }

    public static final class xml {

        private xml() {
        }

        public static final int file_paths = 2132017152;
    }
}
