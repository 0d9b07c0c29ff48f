/*
 * Turns each public call into one HTTP request and one typed answer. The request methods give
 * their arguments as name/value pairs to post, or to upload for files; both build the form through
 * fields and hand the raw body to answer. answer parses it with read, which asks refusal to turn
 * known codes into errors, and sends every failure through map so that Retrofit errors reach
 * callers as the app's own throwables. For the login-type actions, keepSettings reads the same
 * body first and copies settings into CaiboSetting, and uploadAudio maintains its retry list
 * through listAudio. The form, token included, is fixed when a method is called, but the request
 * goes out only when the Observable is subscribed.
 */
package com.sylevo.cp365.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonParseException;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.AppElementsData;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.BackInfoData;
import com.sylevo.cp365.caibodata.BankCardData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.CancellationAccountData;
import com.sylevo.cp365.caibodata.CheckVerifyData;
import com.sylevo.cp365.caibodata.CommunityOrderListData;
import com.sylevo.cp365.caibodata.ConsentData;
import com.sylevo.cp365.caibodata.DepartmentData;
import com.sylevo.cp365.caibodata.DoctorWordData;
import com.sylevo.cp365.caibodata.DrawDetail;
import com.sylevo.cp365.caibodata.DrawMoneyData;
import com.sylevo.cp365.caibodata.DrawRecords;
import com.sylevo.cp365.caibodata.DrawRemindData;
import com.sylevo.cp365.caibodata.EvaluationData;
import com.sylevo.cp365.caibodata.ExtensionInfo;
import com.sylevo.cp365.caibodata.ExtensionOrderData;
import com.sylevo.cp365.caibodata.ExtensionServiceInfo;
import com.sylevo.cp365.caibodata.ExtensionServiceInfoData;
import com.sylevo.cp365.caibodata.ExtensionServiceTypeData;
import com.sylevo.cp365.caibodata.ExtensionUserAndNurseData;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.FindPassword;
import com.sylevo.cp365.caibodata.GetConstantData;
import com.sylevo.cp365.caibodata.HomeAdvertisement;
import com.sylevo.cp365.caibodata.HomeAppointmentCarouselData;
import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.caibodata.HomeScreenAdData;
import com.sylevo.cp365.caibodata.HospitalNameData;
import com.sylevo.cp365.caibodata.InquiryGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.InstitutionNameData;
import com.sylevo.cp365.caibodata.InterrogationListItemData;
import com.sylevo.cp365.caibodata.IsHaveArrangeWorkData;
import com.sylevo.cp365.caibodata.JinYuPointData;
import com.sylevo.cp365.caibodata.KeepOnlineData;
import com.sylevo.cp365.caibodata.KnowledgeInfoData;
import com.sylevo.cp365.caibodata.ListenImMessageListData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.MakeAppointmentListItemData;
import com.sylevo.cp365.caibodata.MedicalData;
import com.sylevo.cp365.caibodata.MyBounsData;
import com.sylevo.cp365.caibodata.MyCoinsrecordData;
import com.sylevo.cp365.caibodata.MyTeamCashData;
import com.sylevo.cp365.caibodata.MyTeamData;
import com.sylevo.cp365.caibodata.MyTeamIncomeData;
import com.sylevo.cp365.caibodata.MyTeamMemberData;
import com.sylevo.cp365.caibodata.NewsRollingData;
import com.sylevo.cp365.caibodata.NurseCertificationData;
import com.sylevo.cp365.caibodata.NurseCertificationInfo;
import com.sylevo.cp365.caibodata.NurseCertificationList;
import com.sylevo.cp365.caibodata.NurseServiceRecordData;
import com.sylevo.cp365.caibodata.OCRData;
import com.sylevo.cp365.caibodata.OnlineInterrogationDetailData;
import com.sylevo.cp365.caibodata.OrderCountData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.OrderListData;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.caibodata.PatientListData;
import com.sylevo.cp365.caibodata.PatientNurseReportData;
import com.sylevo.cp365.caibodata.PatientNurseReportDataData;
import com.sylevo.cp365.caibodata.PatientNurseReportListData;
import com.sylevo.cp365.caibodata.PatientQyData;
import com.sylevo.cp365.caibodata.ReflectProgressData;
import com.sylevo.cp365.caibodata.RegisterData;
import com.sylevo.cp365.caibodata.ReportResultData;
import com.sylevo.cp365.caibodata.ResultData;
import com.sylevo.cp365.caibodata.RoleData;
import com.sylevo.cp365.caibodata.SelectRoleData;
import com.sylevo.cp365.caibodata.SignCoinData;
import com.sylevo.cp365.caibodata.SymptomData;
import com.sylevo.cp365.caibodata.TestReportData;
import com.sylevo.cp365.caibodata.ThirdLoginData;
import com.sylevo.cp365.caibodata.TznursePbPlaceData;
import com.sylevo.cp365.caibodata.TznursePbServerData;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.caibodata.UpData;
import com.sylevo.cp365.caibodata.UpdateData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.VerifyData;
import com.sylevo.cp365.caibodata.VerifyUserInfo;
import com.sylevo.cp365.caibodata.YiDianNewsData;
import com.sylevo.cp365.caibodata.exclution.LoveData;
import com.sylevo.cp365.caibodata.exclution.MessageData;
import com.sylevo.cp365.caibodata.exclution.MyAccountData;
import com.sylevo.cp365.caibodata.exclution.OfferPrice;
import com.sylevo.cp365.caibodata.exclution.PriceRateData;
import com.sylevo.cp365.caibodata.exclution.UserData;
import com.sylevo.cp365.caibodata.exclution.UserDrawFeeData;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.caipiaodata.BannerData;
import com.sylevo.cp365.caipiaodata.OrderConfirmPic;
import com.sylevo.cp365.network.exception.ConversionThrowable;
import com.sylevo.cp365.network.exception.NetErrorThrowable;
import com.sylevo.cp365.network.exception.ParseThrowable;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.network.exception.ServerErrorThrowable;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.network.exception.ThirdLoginErrorThrowable;
import com.sylevo.cp365.network.exception.UserNoExitErrorThrowable;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.util.CaiboSetting;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit.Endpoint;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;
import rx.Observable;
import rx.functions.Action1;

/**
 * The client of the business server. Every request method returns a cold {@link Observable}
 * with no scheduler applied; callers pick their threads (mostly through BaseActivity's
 * bindObservable).
 *
 * <h3>Server address</h3>
 * The base URL is the system property {@value #SERVER_PROPERTY}, read on every request
 * (default {@value #DEFAULT_SERVER}, this machine).
 *
 * <h3>Request</h3>
 * Method {@code foo(a, b)} sends {@code POST <base>/foo.action}, form-encoded, one field per
 * argument named as in the method's parameter list, plus {@code token} (the access token of
 * the logged-in user, when there is one). Strings and numbers go as text, lists and objects as
 * JSON, null arguments are left out ({@code mobileQuery} names its one-key-login token
 * {@code loginToken}). The uploads ({@code uploadAudio}, {@code uploadPicFile},
 * {@code uploadPicNew}, {@code uploadPicNewWidth}, {@code uploadOriginalPic}) send
 * {@code POST <base>/nurseUpload.action} as multipart ({@link UploadAudioService}): part
 * {@code myfile} (the file), {@code data} (a JSON object of the other arguments plus
 * {@code token}), {@code sign} (empty) and {@code encryption} (false, which CaiboConverter writes
 * Java-serialised: ignore it). {@code iocr} posts to {@code <base>/solution/v1/iocr/recognise}
 * ({@link BaiduOCRService}; the body is CaiboConverter's Java serialisation) and hands back the
 * raw answer.
 *
 * <h3>Answer</h3>
 * HTTP 200 with a JSON object that is read into the method's result type with Gson; its
 * {@code code} (a string, "0000" = success) and {@code message} decide the path:
 * <ul>
 * <li>"0100" (token missing, invalid or expired) → {@link SecurityThrowable}(message);</li>
 * <li>"0101" (unknown user) → {@link UserNoExitErrorThrowable}(message);</li>
 * <li>"0205" (third-party login not bound; the body also holds {@code thirdLoginSource} and
 * {@code thirdLoginId}) → {@link ThirdLoginErrorThrowable}(body);</li>
 * <li>"0003" (account can't be cancelled), "0102" (picture check needed), "0103" (login needs a
 * confirmation), "0116" (phone already registered or logged in elsewhere; the body may hold
 * {@code loginMobile}) → {@link ServiceErrorThrowable}(code, message, loginMobile);</li>
 * <li>every other code ("0000", and refusals such as "0001", "0002", "0099", "9999" that the
 * callers read from the result) and a missing code → onNext.</li>
 * </ul>
 * A body that is not JSON or does not fit the result type → {@link ParseThrowable}(body).
 * No answer → {@link NetErrorThrowable}; another HTTP status → {@link ServerErrorThrowable};
 * a Retrofit conversion failure → {@link ConversionThrowable}.
 *
 * <h3>Settings</h3>
 * The successful answers of {@link #SETTINGS_ANSWERS} (the logins and getUserInfo) carry at their
 * top level the settings of {@link #SETTINGS}, named as the screens read them from CaiboSetting;
 * they are stored there as they arrive.
 */
public class AppClient {
    /**
     * A process-wide JVM property: every AppClient instance reads the same value and none keeps
     * its own copy, so setting it redirects all of them at once.
     */
    public static final String SERVER_PROPERTY = "cp365.server";
    /**
     * Includes the scheme and port and has no trailing slash, because the service paths are
     * appended and already start with '/'.
     */
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8365";
    /**
     * keepSettings copies a key only when it is present and not JSON null; a key missing from an
     * answer keeps its stored value and is not cleared.
     */
    private static final List<String> SETTINGS = Arrays.asList("logoutFlag", "key_hsdAdviseMobile", "key_hsdAdviseMail",
            "serviceMobile", "registerMoble", "uploadpichost", "nurseOperate", "nurseOperateSpecial",
            "getNurseDoorRecordNotice", "quickLogonFlag", "offer_price", "key_offerhint", "verifyPassTimes");
    /**
     * Matched against the action string given to post, not against the Java method name; the two
     * are the same for these six. doBoundPhone is not in this list, so its RegisterData answer
     * stores no settings.
     */
    private static final List<String> SETTINGS_ANSWERS = Arrays.asList("getLogin", "getReLogin", "mobileQuery", "doRegister",
            "getThirdLogin", "getUserInfo");
    /** The setting that lists the recordings whose upload failed (see uploadAudio). */
    private static final String KEY_AUDIO_LIST_UP = "key_audio_list_up";

    private static AppClient instance;
    /**
     * Shared by fields, read and upload across concurrent requests; Gson instances are
     * thread-safe, so no locking is needed around it.
     */
    private final Gson gson = new Gson();
    /**
     * All three services come from the same RestAdapter, so they share one endpoint and one
     * converter.
     */
    private final Service service;
    /**
     * Used only by upload, which all five file-sending methods go through.
     */
    private final UploadAudioService uploadService;
    /**
     * Used only by iocr, whose answer skips read, refusal and the settings step.
     */
    private final BaiduOCRService ocrService;

    /** The one request path of every form-posting method. */
    interface Service {
        /**
         * {action} is filled with the action name as given, so "getLogin" becomes /getLogin.action
         * under the base URL; the fields are sent in the order fields() inserted them, token
         * first.
         */
        @FormUrlEncoded
        @POST("/{action}.action")
        Observable<TypedString> post(@Path("action") String action, @FieldMap Map<String, String> fields);
    }

    /**
     * The Endpoint asks getServerConfig for the URL instead of holding a fixed one, so the adapter
     * never needs rebuilding when the server address changes.
     */
    @Inject
    public AppClient() {
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(new Endpoint() {
                    @Override
                    public String getUrl() {
                        return getServerConfig();
                    }

                    @Override
                    public String getName() {
                        // Only a label for the endpoint; it names the property, not the address it
                        // resolves to.
                        return SERVER_PROPERTY;
                    }
                })
                .setConverter(new CaiboConverter())
                .build();
        // create() returns a proxy once; every later call reuses these three proxies.
        service = adapter.create(Service.class);
        uploadService = adapter.create(UploadAudioService.class);
        ocrService = adapter.create(BaiduOCRService.class);
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot both see null and build
     * two clients; every later call returns the same object.
     */
    public static synchronized AppClient getInstance() {
        if (instance == null) {
            instance = new AppClient();
        }
        return instance;
    }

    /** The server's base URL. */
    public String getServerConfig() {
        // The default is used only when the property is absent; any value that is set, well-formed
        // or not, becomes the base URL.
        return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
    }

    /**
     * Pure delegation: threading, lifecycle binding and error handling are whatever
     * BaseActivity.bindObservable does with these arguments.
     */
    public <T> void bindObservable(Observable<T> observable, BaseActivity activity, Action1<T> onNext, ErrorAction onError) {
        activity.bindObservable(observable, onNext, onError);
    }

    /**
     * Builds the form from alternating arguments: index 0 is a name, 1 its value, 2 the next name,
     * and so on, so the array needs an even length and a String at every even index. Example: with
     * token "abc", fields("offset", 0, "limit", 20, "userId", null) gives {token=abc, offset=0,
     * limit=20}; the ints become their decimal text and the null pair is dropped.
     */
    private Map<String, String> fields(Object... namesAndValues) {
        Map<String, String> fields = new LinkedHashMap<>();
        // The null check lets the client work where no CaiboApp exists; a missing or empty token
        // leaves the field out entirely instead of sending it blank.
        String token = CaiboApp.getInstance() == null ? null : CaiboApp.getInstance().getAccesstoken();
        if (token != null && !token.isEmpty()) {
            // Put first, so a later pair that also names token (doLoginOut passes one) replaces
            // the value but keeps this first position in the LinkedHashMap.
            fields.put("token", token);
        }
        for (int i = 0; i < namesAndValues.length; i += 2) {
            Object value = namesAndValues[i + 1];
            // Skipping nulls lets callers pass null for fields a screen does not use; the server
            // then sees the field as absent, not as an empty string.
            if (value != null) {
                // Strings go unchanged, so a String that already holds JSON (saveArrangeWork's
                // infoJson, saveNurseAddress's placeInfo) is not quoted a second time; numbers use
                // String.valueOf (20 gives "20", 1.5 gives "1.5"); everything else, such as lists,
                // beans and Booleans, goes through Gson, so a list of "a" and "b" becomes
                // ["a","b"].
                fields.put((String) namesAndValues[i], value instanceof String || value instanceof Number
                        ? String.valueOf(value) : gson.toJson(value));
            }
        }
        return fields;
    }

    /**
     * The action string is both the path segment and the key looked up in SETTINGS_ANSWERS.
     * fields() runs here, when the method is called, so an Observable built before login still
     * sends no token even if it is subscribed after login.
     */
    private <T> Observable<T> post(Class<T> type, String action, Object... namesAndValues) {
        // service.post only describes the call; the Observable Retrofit returns sends the request
        // when it is subscribed, once for each subscription.
        Observable<TypedString> request = service.post(action, fields(namesAndValues));
        // doOnNext sits before the flatMap inside answer, so for the login-type actions the
        // settings are stored before read parses the body and before the caller's onNext runs.
        return answer(SETTINGS_ANSWERS.contains(action) ? request.doOnNext(AppClient::keepSettings) : request, type);
    }

    /** Stores the settings that a successful answer carries. */
    private static void keepSettings(TypedString body) {
        // Parses the body separately from read; both decode the same bytes as UTF-8, so they see
        // identical text.
        JsonElement json;
        try {
            json = JsonParser.parseString(new String(body.getBytes(), StandardCharsets.UTF_8));
        } catch (JsonParseException e) {
            return; // read() reports it
        }
        // Settings come only from a JSON object whose code is exactly "0000". An answer with no
        // code still reaches onNext through read, but it stores nothing here.
        if (CaiboApp.getInstance() == null || !json.isJsonObject() || !"0000".equals(text(json.getAsJsonObject(), "code"))) {
            return;
        }
        // Each key is looked up at the top level only; nested objects are not searched.
        for (String key : SETTINGS) {
            String value = text(json.getAsJsonObject(), key);
            // An absent or JSON-null key leaves the stored value alone; numbers and booleans are
            // stored as their text, so true is stored as "true".
            if (value != null) {
                CaiboSetting.setStringAttr(CaiboApp.getInstance(), key, value);
            }
        }
    }

    /**
     * The data part is the JSON of fields(), so it carries the token and leaves out null
     * arguments: uploadPicFile(path, "head", null) with token "abc" sends
     * {"token":"abc","name":"head"}. The file is always declared application/octet-stream,
     * whatever it really holds.
     */
    @SuppressWarnings("unchecked")
    private Observable<UploadPicData> upload(File file, Object... namesAndValues) {
        // CaiboConverter hands back every body as a TypedString, whatever the declared type.
        Observable<?> body = uploadService.uploadAudio(new TypedFile("application/octet-stream", file),
                gson.toJson(fields(namesAndValues)), "", false);
        // The cast lets upload answers go through the same answer and read path as the form posts,
        // including refusal codes and ParseThrowable.
        return answer((Observable<TypedString>) body, UploadPicData.class);
    }

    /**
     * flatMap hands the body, decoded as UTF-8 whatever charset the response declares, to read,
     * which emits one value or one error. onErrorResumeNext comes after it, so refusals and parse
     * errors also pass through map, which returns anything that is not a RetrofitError unchanged;
     * a "0101" answer therefore reaches onError as the UserNoExitErrorThrowable that read created.
     */
    private <T> Observable<T> answer(Observable<TypedString> request, Class<T> type) {
        return request.flatMap(body -> read(new String(body.getBytes(), StandardCharsets.UTF_8), type))
                .onErrorResumeNext(throwable -> Observable.error(map(throwable)));
    }

    /**
     * Refusal codes are checked before Gson maps anything, so a refused answer never reaches
     * onNext even if it would fit the type. Example:
     * {"code":"0116","message":"m","loginMobile":"x"} becomes ServiceErrorThrowable("0116", "m",
     * "x"), while {"code":"0001","message":"m"} is no refusal, so Gson fills the result and the
     * caller reads the code from it.
     */
    private <T> Observable<T> read(String body, Class<T> type) {
        T data;
        try {
            JsonElement json = JsonParser.parseString(body);
            // Only an object can carry a code; a JSON array or bare value skips the refusal check
            // and goes to Gson, which cannot read it into a class and so ends in ParseThrowable.
            if (json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                Throwable refusal = refusal(text(object, "code"), text(object, "message"), text(object, "loginMobile"), body);
                if (refusal != null) {
                    return Observable.error(refusal);
                }
            }
            // Gson ignores members the class does not declare and leaves missing fields at their
            // defaults, so an answer with fewer fields than the class still maps.
            data = gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return Observable.error(new ParseThrowable(body, e));
        }
        // An empty body or the literal null parses to JsonNull, which Gson reads as null; that
        // case also becomes ParseThrowable, with no cause.
        return data == null ? Observable.error(new ParseThrowable(body, null)) : Observable.just(data);
    }

    /**
     * Absent members and JSON null both give null, which every caller treats as "not there";
     * strings come back as they are and a number such as 12 comes back as "12".
     */
    private static String text(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /**
     * Codes are matched as exact strings, so a code such as "100" or " 0100" falls to the default
     * case and the answer reaches onNext. A missing code also counts as no refusal.
     */
    private static Throwable refusal(String code, String message, String loginMobile, String body) {
        if (code == null) {
            return null;
        }
        switch (code) {
            case "0100":
                // Only this case replaces a missing message with an empty one; the other refusals
                // pass the message on even when it is null.
                return new SecurityThrowable(message == null ? "" : message);
            case "0101":
                return new UserNoExitErrorThrowable(message);
            case "0205":
                // The whole raw body goes along, so the caller can read thirdLoginSource and
                // thirdLoginId from it.
                return new ThirdLoginErrorThrowable(body);
            case "0003":
            case "0102":
            case "0103":
            case "0116":
                // One throwable type covers four codes; callers tell them apart by the code it
                // carries. loginMobile is null unless the answer includes it.
                return new ServiceErrorThrowable(code, message, loginMobile);
            default:
                return null;
        }
    }

    /**
     * Only RetrofitError is translated, by its kind; refusals, parse errors and any other
     * throwable come back unchanged, as do RetrofitErrors of kind UNEXPECTED.
     */
    private static Throwable map(Throwable throwable) {
        if (!(throwable instanceof RetrofitError)) {
            return throwable;
        }
        switch (((RetrofitError) throwable).getKind()) {
            // NETWORK means no response arrived, for example no connection or a timeout.
            case NETWORK:
                return new NetErrorThrowable(throwable);
            // HTTP means a response arrived with a status outside the 2xx range.
            case HTTP:
                return new ServerErrorThrowable(throwable);
            case CONVERSION:
                return new ConversionThrowable(throwable);
            default:
                return throwable;
        }
    }

    /**
     * This path uses neither fields() nor read: the app token is not added, the code is not
     * checked, no settings are stored and the caller gets the raw body; only transport errors are
     * mapped. The template sign is fixed here rather than passed in, and the image goes into
     * OCRData as given.
     */
    public Observable<TypedString> iocr(String ocrToken, String image) {
        OCRData data = new OCRData();
        data.setTemplateSign("template1");
        data.setImage(image);
        return ocrService.iocr(ocrToken, data).onErrorResumeNext(throwable -> Observable.error(map(throwable)));
    }

    /**
     * A recording of an order (named rongId_orderId_goSize_duration_suffix in the cache folder)
     * whose upload fails is listed in the setting key_audio_list_up (a JSON list of names), from
     * which MainActivity uploads it again when it starts; an upload that succeeds takes it off.
     */
    public Observable<UploadPicData> uploadAudio(File file, String desc, String type) {
        // The answer is judged in two places: a "0000" code with a non-empty url counts as success
        // and takes the file off the retry list. Any other code, a missing or empty url, or an
        // error from any stage (network, HTTP, refusal, parse) puts it on the list;
        // {"code":"0000","url":""} is listed. Both side effects run before the caller's onNext or
        // onError.
        return upload(file, "desc", desc, "type", type)
                .doOnNext(data -> listAudio(file, !"0000".equals(data.getCode()) || data.getUrl() == null || data.getUrl().isEmpty()))
                .doOnError(throwable -> listAudio(file, true));
    }

    /**
     * The read, change and write of the stored list happen as one step, synchronized on the class,
     * so two uploads that finish together cannot overwrite each other's change. Names that do not
     * split into exactly five parts on '_' are ignored: "7_88_2_45_rec.aac" splits into 7, 88, 2,
     * 45 and rec.aac and is handled, while "note.aac" is not.
     */
    private static synchronized void listAudio(File file, boolean failed) {
        CaiboApp app = CaiboApp.getInstance();
        if (app == null || file.getName().split("_").length != 5) {
            return;
        }
        // A growable copy is needed because Arrays.asList is fixed-size and would reject the
        // remove and add below.
        List<String> names = new ArrayList<>();
        String listed = CaiboSetting.getStringAttr(app, KEY_AUDIO_LIST_UP);
        if (!listed.isEmpty()) {
            // The stored value must be a JSON array of strings; Gson throws on anything else.
            names.addAll(Arrays.asList(new Gson().fromJson(listed, String[].class)));
        }
        // Removing before adding keeps the name in the list only once and moves a repeated failure
        // to the end; after a success the name is simply gone.
        names.remove(file.getName());
        if (failed) {
            names.add(file.getName());
        }
        // Written back on every call, even when nothing changed, as a JSON array such as
        // ["7_88_2_45_rec.aac"]; an emptied list is stored as [].
        CaiboSetting.setStringAttr(app, KEY_AUDIO_LIST_UP, new Gson().toJson(names));
    }

    /**
     * Builds the File from the path; the request and fields are exactly those of uploadPicNew, and
     * unlike uploadAudio it leaves the retry list alone.
     */
    public Observable<UploadPicData> uploadPicFile(String filePath, String name, String id) {
        return upload(new File(filePath), "name", name, "id", id);
    }

    /**
     * Same endpoint and fields as uploadPicFile; only the method name differs.
     */
    public Observable<UploadPicData> uploadPicNew(String filePath, String name, String id) {
        return upload(new File(filePath), "name", name, "id", id);
    }

    /**
     * Takes a ready File and sends the same name and id fields as the forms that take a path.
     */
    public Observable<UploadPicData> uploadPicNewWidth(File file, String name, String id) {
        return upload(file, "name", name, "id", id);
    }

    /**
     * Sends the same request as uploadPicNewWidth; this client does not resize or change the file,
     * which goes as it is on disk.
     */
    public Observable<UploadPicData> uploadOriginalPic(File file, String name, String id) {
        return upload(file, "name", name, "id", id);
    }

    /**
     * accountCancel and cancellationAccount post to different actions with different fields and
     * result types; one does not stand in for the other.
     */
    public Observable<BaseData> accountCancel(String phone, String authCode, String verifyId) {
        return post(BaseData.class, "accountCancel", "phone", phone, "authCode", authCode, "verifyId", verifyId);
    }

    public Observable<BaseData> addNurseCertificationLog(String certificationType, String userId) {
        return post(BaseData.class, "addNurseCertificationLog", "certificationType", certificationType, "userId", userId);
    }

    /**
     * urlList travels as one JSON-array field, for example urlList=["u1","u2"], not as repeated
     * fields; goSize is sent as given.
     */
    public Observable<BaseData> addNurseServiceRecord(String orderId, String goSize, String type, List<String> urlList) {
        return post(BaseData.class, "addNurseServiceRecord", "orderId", orderId, "goSize", goSize, "type", type, "urlList", urlList);
    }

    public Observable<BaseData> affirmDoor(String orderId) {
        return post(BaseData.class, "affirmDoor", "orderId", orderId);
    }

    public Observable<BaseData> arriveToDoor(String orderId, String userId) {
        return post(BaseData.class, "arriveToDoor", "orderId", orderId, "userId", userId);
    }

    public Observable<BackInfoData> backIdCardImgInfo(String userId) {
        return post(BackInfoData.class, "backIdCardImgInfo", "userId", userId);
    }

    public Observable<CancellationAccountData> cancellationAccount(String phone, String reference, String verifyCodeId) {
        return post(CancellationAccountData.class, "cancellationAccount", "phone", phone, "reference", reference, "verifyCodeId", verifyCodeId);
    }

    public Observable<BaseData> cancelNextGoToDoorTime(String orderId) {
        return post(BaseData.class, "cancelNextGoToDoorTime", "orderId", orderId);
    }

    public Observable<BaseData> checkUpdateAccompanyTime(String orderId, String startTime, String endTime, String serverType, String remark) {
        return post(BaseData.class, "checkUpdateAccompanyTime", "orderId", orderId, "startTime", startTime, "endTime", endTime, "serverType", serverType, "remark", remark);
    }

    public Observable<CheckVerifyData> checkVerify(String verifyKey, String verifyResult) {
        return post(CheckVerifyData.class, "checkVerify", "verifyKey", verifyKey, "verifyResult", verifyResult);
    }

    public Observable<BaseData> deleteBankCardByCardId(String userId, String cardId) {
        return post(BaseData.class, "deleteBankCardByCardId", "userId", userId, "cardId", cardId);
    }

    public Observable<ResultData> deletePatient(String userId, String fromUser) {
        return post(ResultData.class, "deletePatient", "userId", userId, "fromUser", fromUser);
    }

    /**
     * Not in SETTINGS_ANSWERS, so even a "0000" answer leaves the stored settings as they were.
     */
    public Observable<RegisterData> doBoundPhone(String phone, String password, String authCode, String verifyCodeId, String reference, String doctorType, String loginSource, String thirdLoginId) {
        return post(RegisterData.class, "doBoundPhone", "phone", phone, "password", password, "authCode", authCode, "verifyCodeId", verifyCodeId, "reference", reference, "doctorType", doctorType, "loginSource", loginSource, "thirdLoginId", thirdLoginId);
    }

    /**
     * Ends the server session of the current token or, when there is none, of the token that
     * CaiboApp.doLogout has just forgotten (the screens log out locally first).
     */
    public Observable<BaseData> doLoginOut() {
        // Needs CaiboApp.getInstance() to be non-null. The token is chosen when the method is
        // called; because fields() has already put the current token first, this pair either
        // repeats it or, when none is current, supplies the remembered one: with an empty access
        // token and a remembered "old", the form is {token=old}.
        CaiboApp app = CaiboApp.getInstance();
        return post(BaseData.class, "doLoginOut", "token", app.getAccesstoken().isEmpty() ? app.getLoggedOutToken() : app.getAccesstoken());
    }

    public Observable<BaseData> doorForCompany(String orderId, String userId) {
        return post(BaseData.class, "doorForCompany", "orderId", orderId, "userId", userId);
    }

    /**
     * In SETTINGS_ANSWERS: a "0000" LoginData answer updates the stored settings before the
     * caller's onNext.
     */
    public Observable<LoginData> doRegister(String phone, String password, String authCode, String verifyCodeId, String reference, String doctorType) {
        return post(LoginData.class, "doRegister", "phone", phone, "password", password, "authCode", authCode, "verifyCodeId", verifyCodeId, "reference", reference, "doctorType", doctorType);
    }

    /**
     * coinsNum is not checked here; whatever string is given is sent.
     */
    public Observable<BaseData> exchangeIntegral(String coinsNum) {
        return post(BaseData.class, "exchangeIntegral", "coinsNum", coinsNum);
    }

    /**
     * The ints become decimal text, so extensionInfo(0, 20, id) sends offset=0 and limit=20. The
     * four-string overload below posts to the same action with an extra type field and reads the
     * answer as ExtensionUserAndNurseData instead.
     */
    public Observable<ExtensionInfo> extensionInfo(int offset, int limit, String userId) {
        return post(ExtensionInfo.class, "extensionInfo", "offset", offset, "limit", limit, "userId", userId);
    }

    public Observable<ExtensionUserAndNurseData> extensionInfo(String userId, String type, String offset, String limit) {
        return post(ExtensionUserAndNurseData.class, "extensionInfo", "userId", userId, "type", type, "offset", offset, "limit", limit);
    }

    public Observable<ExtensionOrderData> extensionOrder(String userId, String userMobile, String offset, String limit) {
        return post(ExtensionOrderData.class, "extensionOrder", "userId", userId, "userMobile", userMobile, "offset", offset, "limit", limit);
    }

    /**
     * Same pattern as extensionInfo: the int form and the four-string form share one action but
     * use different fields and result types.
     */
    public Observable<ExtensionServiceInfo> extensionServiceInfo(int offset, int limit, String userId) {
        return post(ExtensionServiceInfo.class, "extensionServiceInfo", "offset", offset, "limit", limit, "userId", userId);
    }

    public Observable<ExtensionServiceInfoData> extensionServiceInfo(String userId, String extensionServiceType, String offset, String limit) {
        return post(ExtensionServiceInfoData.class, "extensionServiceInfo", "userId", userId, "extensionServiceType", extensionServiceType, "offset", offset, "limit", limit);
    }

    public Observable<ExtensionServiceTypeData> extensionServiceType(String userId) {
        return post(ExtensionServiceTypeData.class, "extensionServiceType", "userId", userId);
    }

    /**
     * Paging names differ between actions (pageNum/pageSize here, offset/limit, pageNo or
     * pageNumber elsewhere); each method sends exactly the names it declares, and nothing converts
     * between them.
     */
    public Observable<MyAccountData> getAccountDetail(String userId, String type, String pageNum, String pageSize) {
        return post(MyAccountData.class, "getAccountDetail", "userId", userId, "type", type, "pageNum", pageNum, "pageSize", pageSize);
    }

    public Observable<HomeScreenAdData> getADSInterstitial(String position, String userType, String platform) {
        return post(HomeScreenAdData.class, "getADSInterstitial", "position", position, "userType", userType, "platform", platform);
    }

    public Observable<AppElementsData> getAppElements(String ids) {
        return post(AppElementsData.class, "getAppElements", "ids", ids);
    }

    /**
     * Sends only the token, or an empty form when no one is logged in; the same holds for every
     * method without arguments.
     */
    public Observable<TznursePbServerData> getArrangeWork() {
        return post(TznursePbServerData.class, "getArrangeWork");
    }

    public Observable<AuthCodeData> getAuthCodeSend(String phone, String type, String sendType) {
        return post(AuthCodeData.class, "getAuthCodeSend", "phone", phone, "type", type, "sendType", sendType);
    }

    public Observable<BankCardData> getBankCardList(String userId) {
        return post(BankCardData.class, "getBankCardList", "userId", userId);
    }

    public Observable<BannerData> getBanners(String position) {
        return post(BannerData.class, "getBanners", "position", position);
    }

    public Observable<ConsentData> getConsentInfo(String zType, String companyId, String idCardPrefix) {
        return post(ConsentData.class, "getConsentInfo", "zType", zType, "companyId", companyId, "idCardPrefix", idCardPrefix);
    }

    /**
     * The action keeps its capital G, so the path is /GetConstantById.action; paths are sent with
     * the case given.
     */
    public Observable<GetConstantData> GetConstantById() {
        return post(GetConstantData.class, "GetConstantById");
    }

    public Observable<ResultData> getDelMessageItem(String userId, String msgId) {
        return post(ResultData.class, "getDelMessageItem", "userId", userId, "msgId", msgId);
    }

    public Observable<DepartmentData> getDepartmentData() {
        return post(DepartmentData.class, "getDepartmentData");
    }

    public Observable<OtherServiceData> getDoctorServiceData(String roleCode, String serviceCode) {
        return post(OtherServiceData.class, "getDoctorServiceData", "roleCode", roleCode, "serviceCode", serviceCode);
    }

    public Observable<BaseData> getDoor(String orderId, String userId) {
        return post(BaseData.class, "getDoor", "orderId", orderId, "userId", userId);
    }

    /**
     * drawMoney is sent as the caller formats it; no number check or rounding happens here.
     */
    public Observable<DrawMoneyData> getDrawMoney(String userId, String drawType, String drawMoney, String bankNo, String bankAddress, String cardNum) {
        return post(DrawMoneyData.class, "getDrawMoney", "userId", userId, "drawType", drawType, "drawMoney", drawMoney, "bankNo", bankNo, "bankAddress", bankAddress, "cardNum", cardNum);
    }

    public Observable<DrawDetail> getDrawMoneyDetail(String drawOrderId) {
        return post(DrawDetail.class, "getDrawMoneyDetail", "drawOrderId", drawOrderId);
    }

    public Observable<DrawRecords> getDrawMoneyRecords(String userId, String offset, String pageSize) {
        return post(DrawRecords.class, "getDrawMoneyRecords", "userId", userId, "offset", offset, "pageSize", pageSize);
    }

    public Observable<EvaluationData> getEvaluationInfo(String key) {
        return post(EvaluationData.class, "getEvaluationInfo", "key", key);
    }

    public Observable<FeedBackData> getFeedBack(String userId, String content, String realName, String mobile, String userType, String versionName, String model, String release) {
        return post(FeedBackData.class, "getFeedBack", "userId", userId, "content", content, "realName", realName, "mobile", mobile, "userType", userType, "versionName", versionName, "model", model, "release", release);
    }

    public Observable<FindPassword> getFindPassword(String phone, String authCode, String verifyCodeId, String password) {
        return post(FindPassword.class, "getFindPassword", "phone", phone, "authCode", authCode, "verifyCodeId", verifyCodeId, "password", password);
    }

    public Observable<HomeAdvertisement> getHomeAdvertisement() {
        return post(HomeAdvertisement.class, "getHomeAdvertisement");
    }

    public Observable<HomeAppointmentCarouselData> getHomeAppointmentCarouselData(String userId) {
        return post(HomeAppointmentCarouselData.class, "getHomeAppointmentCarouselData", "userId", userId);
    }

    public Observable<HomeAppointmentListData> getHomeAppointmentListData(String userId) {
        return post(HomeAppointmentListData.class, "getHomeAppointmentListData", "userId", userId);
    }

    public Observable<DoctorWordData> getHomeCareMessage(String patientInfoId, String monitorId, String pageNo, String pageSize, String doctorUserId, String orderId, String patientUserId) {
        return post(DoctorWordData.class, "getHomeCareMessage", "patientInfoId", patientInfoId, "monitorId", monitorId, "pageNo", pageNo, "pageSize", pageSize, "doctorUserId", doctorUserId, "orderId", orderId, "patientUserId", patientUserId);
    }

    public Observable<HomeAppointmentListData> getHomeDoneAppointmentListData(String userId) {
        return post(HomeAppointmentListData.class, "getHomeDoneAppointmentListData", "userId", userId);
    }

    public Observable<HospitalNameData> getHospitalData(String keyword, String city, String areaName) {
        return post(HospitalNameData.class, "getHospitalData", "keyword", keyword, "city", city, "areaName", areaName);
    }

    public Observable<HospitalNameData> getHospitalSjData(String keyword, String city, String areaName) {
        return post(HospitalNameData.class, "getHospitalSjData", "keyword", keyword, "city", city, "areaName", areaName);
    }

    public Observable<InquiryGrabOrIgnoreData> getInquiryGrabOrIgnoreData(String orderId, String userId, String status) {
        return post(InquiryGrabOrIgnoreData.class, "getInquiryGrabOrIgnoreData", "orderId", orderId, "userId", userId, "status", status);
    }

    public Observable<InstitutionNameData> getInstitutionListInfo() {
        return post(InstitutionNameData.class, "getInstitutionListInfo");
    }

    public Observable<InterrogationListItemData> getInterrogationListData(String userId, String type, String offset, String limit) {
        return post(InterrogationListItemData.class, "getInterrogationListData", "userId", userId, "type", type, "offset", offset, "limit", limit);
    }

    public Observable<JinYuPointData> getJinYuPointList(String cityCode) {
        return post(JinYuPointData.class, "getJinYuPointList", "cityCode", cityCode);
    }

    public Observable<KnowledgeInfoData> getKnowleageInfo() {
        return post(KnowledgeInfoData.class, "getKnowleageInfo");
    }

    /**
     * In SETTINGS_ANSWERS: a "0000" answer stores the settings it carries. A token already held by
     * CaiboApp is sent along like on any other request.
     */
    public Observable<LoginData> getLogin(String phone, String password, String cityCode) {
        return post(LoginData.class, "getLogin", "phone", phone, "password", password, "cityCode", cityCode);
    }

    public Observable<LoveData> getLoveListInfo(String userId) {
        return post(LoveData.class, "getLoveListInfo", "userId", userId);
    }

    public Observable<MakeAppointmentDetailData> getMakeAppointmentDetailData(String orderId, String type) {
        return post(MakeAppointmentDetailData.class, "getMakeAppointmentDetailData", "orderId", orderId, "type", type);
    }

    public Observable<MakeAppointmentListItemData> getMakeAppointmentListData(String userId, String type, String offset, String limit) {
        return post(MakeAppointmentListItemData.class, "getMakeAppointmentListData", "userId", userId, "type", type, "offset", offset, "limit", limit);
    }

    /**
     * The two getMessageNoticeList overloads post to the same action; the number of arguments
     * chooses both the fields sent and the result type.
     */
    public Observable<ListenImMessageListData> getMessageNoticeList(String userId, String pageNum) {
        return post(ListenImMessageListData.class, "getMessageNoticeList", "userId", userId, "pageNum", pageNum);
    }

    public Observable<MessageData> getMessageNoticeList(String userId, String offset, String pageSize, String status) {
        return post(MessageData.class, "getMessageNoticeList", "userId", userId, "offset", offset, "pageSize", pageSize, "status", status);
    }

    public Observable<MyBounsData> getMyBonusList(String userId, String type, String pageNo, String pageSize) {
        return post(MyBounsData.class, "getMyBonusList", "userId", userId, "type", type, "pageNo", pageNo, "pageSize", pageSize);
    }

    public Observable<MyCoinsrecordData> getMyIntegralRecord(String pageNum) {
        return post(MyCoinsrecordData.class, "getMyIntegralRecord", "pageNum", pageNum);
    }

    public Observable<MyTeamData> getMyTeam() {
        return post(MyTeamData.class, "getMyTeam");
    }

    public Observable<MyTeamCashData> getMyTeamCashRecord(String pageNumber) {
        return post(MyTeamCashData.class, "getMyTeamCashRecord", "pageNumber", pageNumber);
    }

    public Observable<MyTeamIncomeData> getMyTeamIntegralRecord(String pageNumber) {
        return post(MyTeamIncomeData.class, "getMyTeamIntegralRecord", "pageNumber", pageNumber);
    }

    public Observable<MyTeamMemberData> getMyTeamMemberRecord(String pageNumber) {
        return post(MyTeamMemberData.class, "getMyTeamMemberRecord", "pageNumber", pageNumber);
    }

    public Observable<NewsRollingData> getNewsRolling(String userType) {
        return post(NewsRollingData.class, "getNewsRolling", "userType", userType);
    }

    public Observable<FeedBackData> getNOReadmessageNum(String userId) {
        return post(FeedBackData.class, "getNOReadmessageNum", "userId", userId);
    }

    public Observable<TznursePbPlaceData> getNurseAddress() {
        return post(TznursePbPlaceData.class, "getNurseAddress");
    }

    public Observable<NurseCertificationData> getNurseCertification(String certificationType, String userId) {
        return post(NurseCertificationData.class, "getNurseCertification", "certificationType", certificationType, "userId", userId);
    }

    public Observable<NurseCertificationInfo> getNurseCertificationInfo(String tier) {
        return post(NurseCertificationInfo.class, "getNurseCertificationInfo", "tier", tier);
    }

    public Observable<NurseCertificationList> getNurseCertificationList(String userId) {
        return post(NurseCertificationList.class, "getNurseCertificationList", "userId", userId);
    }

    public Observable<CommunityOrderListData> getNurseListener(String userId) {
        return post(CommunityOrderListData.class, "getNurseListener", "userId", userId);
    }

    public Observable<NurseServiceRecordData> getNurseServiceRecordList(String orderId) {
        return post(NurseServiceRecordData.class, "getNurseServiceRecordList", "orderId", orderId);
    }

    public Observable<OfferPrice> getOfferPrice(String orderId, String userId, String sendUserId, String offerPrice, String timeStart, String timeEnd, String newProfessionCode) {
        return post(OfferPrice.class, "getOfferPrice", "orderId", orderId, "userId", userId, "sendUserId", sendUserId, "offerPrice", offerPrice, "timeStart", timeStart, "timeEnd", timeEnd, "newProfessionCode", newProfessionCode);
    }

    /**
     * The five extra values are sent under the field names a1 to a5, after orderId.
     */
    public Observable<OfferPrice> getOfferPrice_forOrderGh(String orderId, String a1, String a2, String a3, String a4, String a5) {
        return post(OfferPrice.class, "getOfferPrice_forOrderGh", "orderId", orderId, "a1", a1, "a2", a2, "a3", a3, "a4", a4, "a5", a5);
    }

    public Observable<OnlineInterrogationDetailData> getOnlineInterrogationDetailData(String orderId) {
        return post(OnlineInterrogationDetailData.class, "getOnlineInterrogationDetailData", "orderId", orderId);
    }

    public Observable<OrderCountData> getOrderCountData(String userId) {
        return post(OrderCountData.class, "getOrderCountData", "userId", userId);
    }

    public Observable<OrderGrabOrIgnoreData> getOrderGrabOrIgnoreData(String orderId, String userId, String status) {
        return post(OrderGrabOrIgnoreData.class, "getOrderGrabOrIgnoreData", "orderId", orderId, "userId", userId, "status", status);
    }

    /**
     * offset and limit are ints here and go out as their decimal text.
     */
    public Observable<OrderListData> getOrderListData(String userId, String type, int offset, int limit) {
        return post(OrderListData.class, "getOrderListData", "userId", userId, "type", type, "offset", offset, "limit", limit);
    }

    public Observable<OrderListData> getOrderRemindList(String userId, String titlestr) {
        return post(OrderListData.class, "getOrderRemindList", "userId", userId, "titlestr", titlestr);
    }

    public Observable<PatientListData> getPatientList(String userId, String limit, String offset) {
        return post(PatientListData.class, "getPatientList", "userId", userId, "limit", limit, "offset", offset);
    }

    public Observable<PatientNurseReportData> getPatientNurseReport(String reportId) {
        return post(PatientNurseReportData.class, "getPatientNurseReport", "reportId", reportId);
    }

    public Observable<PatientNurseReportDataData> getPatientNurseReportData() {
        return post(PatientNurseReportDataData.class, "getPatientNurseReportData");
    }

    public Observable<ReportResultData> getPatientNurseReportNew(String reportId) {
        return post(ReportResultData.class, "getPatientNurseReportNew", "reportId", reportId);
    }

    public Observable<PatientQyData> getPatientQYNurseReport(String reportId) {
        return post(PatientQyData.class, "getPatientQYNurseReport", "reportId", reportId);
    }

    public Observable<PriceRateData> getPriceRate(String price, String orderId) {
        return post(PriceRateData.class, "getPriceRate", "price", price, "orderId", orderId);
    }

    public Observable<RoleData> getProfessionList(String roleId) {
        return post(RoleData.class, "getProfessionList", "roleId", roleId);
    }

    public Observable<ReflectProgressData> getReflectProgress(String drawOrderId) {
        return post(ReflectProgressData.class, "getReflectProgress", "drawOrderId", drawOrderId);
    }

    /**
     * In SETTINGS_ANSWERS, so a "0000" answer refreshes the stored settings.
     */
    public Observable<LoginData> getReLogin(String encryptedToken, String cityCode) {
        return post(LoginData.class, "getReLogin", "encryptedToken", encryptedToken, "cityCode", cityCode);
    }

    public Observable<TestReportData> getReport(String orderId) {
        return post(TestReportData.class, "getReport", "orderId", orderId);
    }

    public Observable<FeedBackData> getResetPwd(String userId, String oldPassword, String newPassword) {
        return post(FeedBackData.class, "getResetPwd", "userId", userId, "oldPassword", oldPassword, "newPassword", newPassword);
    }

    public Observable<MedicalData> getSelectOrderForShopData(String orderId) {
        return post(MedicalData.class, "getSelectOrderForShopData", "orderId", orderId);
    }

    public Observable<SelectRoleData> getSelectRoleData() {
        return post(SelectRoleData.class, "getSelectRoleData");
    }

    public Observable<SymptomData> getSymptomData(String departmentId) {
        return post(SymptomData.class, "getSymptomData", "departmentId", departmentId);
    }

    /**
     * In SETTINGS_ANSWERS. Like any action, a "0205" answer becomes ThirdLoginErrorThrowable and a
     * "0000" answer stores the settings before onNext.
     */
    public Observable<ThirdLoginData> getThirdLogin(String thirdLoginId, String loginSource, String cityCode) {
        return post(ThirdLoginData.class, "getThirdLogin", "thirdLoginId", thirdLoginId, "loginSource", loginSource, "cityCode", cityCode);
    }

    public Observable<UpdateData> getUpdate(String versionName) {
        return post(UpdateData.class, "getUpdate", "versionName", versionName);
    }

    public Observable<FeedBackData> getUpdateMessage(String msgId) {
        return post(FeedBackData.class, "getUpdateMessage", "msgId", msgId);
    }

    /**
     * The overload with userId posts to the same action as the one above and adds a userId field.
     */
    public Observable<FeedBackData> getUpdateMessage(String userId, String msgId) {
        return post(FeedBackData.class, "getUpdateMessage", "userId", userId, "msgId", msgId);
    }

    public Observable<FeedBackData> getUpdateMessageForNotify(String msgId) {
        return post(FeedBackData.class, "getUpdateMessageForNotify", "msgId", msgId);
    }

    public Observable<OrderConfirmPic> getUpdateOrderConfirmPic(String orderId, String picUrl) {
        return post(OrderConfirmPic.class, "getUpdateOrderConfirmPic", "orderId", orderId, "picUrl", picUrl);
    }

    public Observable<FeedBackData> getUpdateUserInfo(String userId, String skilledSymptom, String educationalBackground, String academicResearch, String imgID1, String imgID2, String imgID3, String introduction) {
        return post(FeedBackData.class, "getUpdateUserInfo", "userId", userId, "skilledSymptom", skilledSymptom, "educationalBackground", educationalBackground, "academicResearch", academicResearch, "imgID1", imgID1, "imgID2", imgID2, "imgID3", imgID3, "introduction", introduction);
    }

    public Observable<UserDrawFeeData> getUserDrawFee(String userId) {
        return post(UserDrawFeeData.class, "getUserDrawFee", "userId", userId);
    }

    /**
     * The only non-login entry in SETTINGS_ANSWERS: each "0000" answer also rewrites the stored
     * settings it carries.
     */
    public Observable<UserData> getUserInfo(String userId) {
        return post(UserData.class, "getUserInfo", "userId", userId);
    }

    public Observable<UserInfoDetailData> getUserInfoDetail(String userId) {
        return post(UserInfoDetailData.class, "getUserInfoDetail", "userId", userId);
    }

    public Observable<VerifyData> getVerify() {
        return post(VerifyData.class, "getVerify");
    }

    /**
     * Same action as getVerify(); the extra fields are added only when non-null.
     */
    public Observable<VerifyData> getVerify(String phone, String loginSource) {
        return post(VerifyData.class, "getVerify", "phone", phone, "loginSource", loginSource);
    }

    public Observable<AuthCodeData> getVerifyCodeConfirm(String phone, String verifyCodeId, String reference) {
        return post(AuthCodeData.class, "getVerifyCodeConfirm", "phone", phone, "verifyCodeId", verifyCodeId, "reference", reference);
    }

    public Observable<DrawRemindData> getWithDrawRemind(String userId) {
        return post(DrawRemindData.class, "getWithDrawRemind", "userId", userId);
    }

    public Observable<YiDianNewsData> getyidianNews() {
        return post(YiDianNewsData.class, "getyidianNews");
    }

    public Observable<BaseData> goToDoor(String orderId, String userId) {
        return post(BaseData.class, "goToDoor", "orderId", orderId, "userId", userId);
    }

    public Observable<IsHaveArrangeWorkData> isHaveArrangeWork() {
        return post(IsHaveArrangeWorkData.class, "isHaveArrangeWork");
    }

    /**
     * All values, coordinates included, are strings sent exactly as the caller formats them.
     */
    public Observable<KeepOnlineData> keepOnline(String userId, String longitude, String latitude, String userPartId, String roleProfessionCode, String hospital, String departmentsId, String cityCode, String city) {
        return post(KeepOnlineData.class, "keepOnline", "userId", userId, "longitude", longitude, "latitude", latitude, "userPartId", userPartId, "roleProfessionCode", roleProfessionCode, "hospital", hospital, "departmentsId", departmentsId, "cityCode", cityCode, "city", city);
    }

    /**
     * One form can hold both tokens: the session token under token (when there is one) and this
     * argument under loginToken. In SETTINGS_ANSWERS, so a "0000" answer stores settings.
     */
    public Observable<LoginData> mobileQuery(String token) {
        return post(LoginData.class, "mobileQuery", "loginToken", token);
    }

    public Observable<BaseData> openPosition(String flag) {
        return post(BaseData.class, "openPosition", "flag", flag);
    }

    public Observable<BaseData> physicalTestHandle(String orderId, String addressId) {
        return post(BaseData.class, "physicalTestHandle", "orderId", orderId, "addressId", addressId);
    }

    public Observable<BaseData> rejectMedicineOrder(String orderId, String userId) {
        return post(BaseData.class, "rejectMedicineOrder", "orderId", orderId, "userId", userId);
    }

    /**
     * infoJson is a String, so it is sent verbatim and not encoded again by Gson.
     */
    public Observable<BaseData> saveArrangeWork(String infoJson) {
        return post(BaseData.class, "saveArrangeWork", "infoJson", infoJson);
    }

    public Observable<BaseData> saveBackIdCardImg(String userId, String backInfoImgUrl) {
        return post(BaseData.class, "saveBackIdCardImg", "userId", userId, "backInfoImgUrl", backInfoImgUrl);
    }

    public Observable<BaseData> saveHomeCareMessage(String patientUserId, String doctorUserId, String message, String orderId, String patientInfoId, String monitorId) {
        return post(BaseData.class, "saveHomeCareMessage", "patientUserId", patientUserId, "doctorUserId", doctorUserId, "message", message, "orderId", orderId, "patientInfoId", patientInfoId, "monitorId", monitorId);
    }

    public Observable<BaseData> saveInsuranceConsumPic(String orderId, String picUrl) {
        return post(BaseData.class, "saveInsuranceConsumPic", "orderId", orderId, "picUrl", picUrl);
    }

    public Observable<BaseData> saveMultiPatientNurseReportQY(String orderId, String docId, String userId, String signName, String serviceNum, String serviceRecord, String nurseSignature, String serviceName) {
        return post(BaseData.class, "saveMultiPatientNurseReportQY", "orderId", orderId, "docId", docId, "userId", userId, "signName", signName, "serviceNum", serviceNum, "serviceRecord", serviceRecord, "nurseSignature", nurseSignature, "serviceName", serviceName);
    }

    /** placeInfo: the nurse's whole list of usual places (getNurseAddress's place_info), as JSON. */
    public Observable<BaseData> saveNurseAddress(String placeInfo) {
        // As a String, placeInfo goes out verbatim and is not encoded again by Gson.
        return post(BaseData.class, "saveNurseAddress", "placeInfo", placeInfo);
    }

    public Observable<BaseData> saveOrderRemark(String orderId, String remark) {
        return post(BaseData.class, "saveOrderRemark", "orderId", orderId, "remark", remark);
    }

    public Observable<BaseData> savePatientNurseReport(String patientId, String userId, String orderId, String archivesId, String docId, String signName, String reportCont) {
        return post(BaseData.class, "savePatientNurseReport", "patientId", patientId, "userId", userId, "orderId", orderId, "archivesId", archivesId, "docId", docId, "signName", signName, "reportCont", reportCont);
    }

    /**
     * report is turned by Gson into one JSON field named report; the other overload of the same
     * action sends each item as its own flat field instead.
     */
    public Observable<BaseData> savePatientNurseReportNew(String orderId, String docId, String userId, String patientId, String serverName, MakeAppointmentDetailData.DataEntity.PatientNurseReportNew report) {
        return post(BaseData.class, "savePatientNurseReportNew", "orderId", orderId, "docId", docId, "userId", userId, "patientId", patientId, "serverName", serverName, "report", report);
    }

    public Observable<BaseData> savePatientNurseReportNew(String orderId, String patientId, String userId, String docId, String serverName,
                                                          String before_symptom, String current_symptom, String user_signature, String consciousness,
                                                          String low_tension, String high_tension, String service_record, String spirit, String skin,
                                                          String self_care, String breathe, String transfer_content, String operation_history,
                                                          String nurse_signature, String diagnose, String is_propaganda, String temperature, String pulse,
                                                          String allergy_history, String medication, String live, String income, String pet) {
        // Each of the 28 values becomes its own form field, named exactly as the parameter,
        // snake_case included; null values are left out.
        return post(BaseData.class, "savePatientNurseReportNew", "orderId", orderId, "patientId", patientId, "userId", userId, "docId", docId, "serverName", serverName,
                "before_symptom", before_symptom, "current_symptom", current_symptom, "user_signature", user_signature, "consciousness", consciousness,
                "low_tension", low_tension, "high_tension", high_tension, "service_record", service_record, "spirit", spirit, "skin", skin,
                "self_care", self_care, "breathe", breathe, "transfer_content", transfer_content, "operation_history", operation_history,
                "nurse_signature", nurse_signature, "diagnose", diagnose, "is_propaganda", is_propaganda, "temperature", temperature, "pulse", pulse,
                "allergy_history", allergy_history, "medication", medication, "live", live, "income", income, "pet", pet);
    }

    public Observable<BaseData> saveReport(String orderId, String reportContent) {
        return post(BaseData.class, "saveReport", "orderId", orderId, "reportContent", reportContent);
    }

    public Observable<BaseData> saveSignInfo(String userName, String picUrl, String signPortName, String userId) {
        return post(BaseData.class, "saveSignInfo", "userName", userName, "picUrl", picUrl, "signPortName", signPortName, "userId", userId);
    }

    public Observable<BaseData> saveWithDrawSign(String userName, String picUrl, String signPortName, String userId, String idCardPrefix, String userIdCardNo) {
        return post(BaseData.class, "saveWithDrawSign", "userName", userName, "picUrl", picUrl, "signPortName", signPortName, "userId", userId, "idCardPrefix", idCardPrefix, "userIdCardNo", userIdCardNo);
    }

    /**
     * answers goes out as one JSON array of objects whose keys are UpData's field names.
     */
    public Observable<BaseData> saveYHpgb(String orderId, String screenshotUrl, List<UpData> answers) {
        return post(BaseData.class, "saveYHpgb", "orderId", orderId, "screenshotUrl", screenshotUrl, "answers", answers);
    }

    public Observable<BaseData> saveZqtys(String orderId, String picUrl) {
        return post(BaseData.class, "saveZqtys", "orderId", orderId, "picUrl", picUrl);
    }

    public Observable<OrderListData> searchOrderByKeyWord(String keyword, String roleType, String userId, String pageNum, String pageSize, String index) {
        return post(OrderListData.class, "searchOrderByKeyWord", "keyword", keyword, "roleType", roleType, "userId", userId, "pageNum", pageNum, "pageSize", pageSize, "index", index);
    }

    public Observable<BaseData> selectIdCard(String idCard, String userId) {
        return post(BaseData.class, "selectIdCard", "idCard", idCard, "userId", userId);
    }

    public Observable<UnReadMsgNumData> selectOrderResource(String userId, String patientId, String orderId) {
        return post(UnReadMsgNumData.class, "selectOrderResource", "userId", userId, "patientId", patientId, "orderId", orderId);
    }

    /**
     * pageNo and pageSize are ints and go out as their decimal text.
     */
    public Observable<PatientNurseReportListData> selectPatientNurseReportList(String patientId, String orderId, int pageNo, int pageSize) {
        return post(PatientNurseReportListData.class, "selectPatientNurseReportList", "patientId", patientId, "orderId", orderId, "pageNo", pageNo, "pageSize", pageSize);
    }

    public Observable<BaseData> setNextGoToDoorTime(String orderId, String startTime) {
        return post(BaseData.class, "setNextGoToDoorTime", "orderId", orderId, "startTime", startTime);
    }

    public Observable<ResultData> setOfflineStatus(String userId, String deviceId) {
        return post(ResultData.class, "setOfflineStatus", "userId", userId, "deviceId", deviceId);
    }

    public Observable<ResultData> setOnlineStatus(String userId, String deviceId, String longitude, String latitude, String ipAddress) {
        return post(ResultData.class, "setOnlineStatus", "userId", userId, "deviceId", deviceId, "longitude", longitude, "latitude", latitude, "ipAddress", ipAddress);
    }

    public Observable<ResultData> setPatientConfirmNurseService(String patientRemark, String userSignature, String reportId) {
        return post(ResultData.class, "setPatientConfirmNurseService", "patientRemark", patientRemark, "userSignature", userSignature, "reportId", reportId);
    }

    public Observable<SignCoinData> ucCheckIn(String userId) {
        return post(SignCoinData.class, "ucCheckIn", "userId", userId);
    }

    public Observable<FeedBackData> updateAllMessage(String userId) {
        return post(FeedBackData.class, "updateAllMessage", "userId", userId);
    }

    public Observable<BaseData> updateCheckPassFlag() {
        return post(BaseData.class, "updateCheckPassFlag");
    }

    public Observable<BaseData> updateEmergencyContacts(String contactName, String phone) {
        return post(BaseData.class, "updateEmergencyContacts", "contactName", contactName, "phone", phone);
    }

    public Observable<BaseData> updatePeizhenServiceDate(String orderId, String serviceDate, String serviceTime, String message, String dateForServer) {
        return post(BaseData.class, "updatePeizhenServiceDate", "orderId", orderId, "serviceDate", serviceDate, "serviceTime", serviceTime, "message", message, "dateForServer", dateForServer);
    }

    /**
     * msgIds travels as one JSON-array field, for example msgIds=["1","2"].
     */
    public Observable<FeedBackData> updatePrivateMessageStatus(String userId, List<String> msgIds) {
        return post(FeedBackData.class, "updatePrivateMessageStatus", "userId", userId, "msgIds", msgIds);
    }

    /**
     * The values are positional: the nth value is sent under the nth of these 26 names, so callers
     * pass all 26 and use null for fields a step does not send.
     */
    public Observable<VerifyUserInfo> verifyNurseUserInfo(String... values) {
        return post(VerifyUserInfo.class, "verifyNurseUserInfo", named(values, "userId", "step", "departmentId", "duty", "professionCode",
                "profile", "emergencyContactName", "emergencyContactPhone", "practiceCode", "practiceStart", "practiceStartTime", "practiceEndTime",
                "hospitalId", "province", "city", "realName", "idCardNo", "credentialImg", "credentialContinueImg", "credentialChangeImg",
                "idCardHoldImg", "idCardFrontImg", "headPicUrl", "reserve", "employ", "backIdCardImg"));
    }

    /**
     * Same positional rule as verifyNurseUserInfo, over these 39 names.
     */
    public Observable<VerifyUserInfo> verifyUserInfo(String... values) {
        return post(VerifyUserInfo.class, "verifyUserInfo", named(values, "userId", "realName", "idCardNo", "sex", "headPicUrl", "userPartId",
                "userJobLevel", "userService", "province", "city", "hospital", "registerHospital", "department", "treatCode", "treatName",
                "goodAt", "eduBackground", "winning", "workCardPicUrl", "experienced", "company", "nativePlace", "address",
                "addressLatitudeLongitude", "nickName", "userIdCardPicUrl", "introduction", "emergencyContact", "emergencyMobile",
                "institution", "practiceTime", "district", "withdrawBank", "bindCardType", "bankCardNo", "bankMobile", "storeNum",
                "bankCardPicPositive", "bankCardPicNegative"));
    }

    /** Pairs the positional values of the long forms with their field names. */
    private static Object[] named(String[] values, String... names) {
        // Interleaves into the layout fields() expects: names a and b with values x and y give [a,
        // x, b, y]. It walks the names, so values must be at least as long as names; a shorter
        // array throws ArrayIndexOutOfBoundsException before any request is built, and extra
        // values are dropped.
        Object[] namesAndValues = new Object[names.length * 2];
        for (int i = 0; i < names.length; i++) {
            namesAndValues[2 * i] = names[i];
            namesAndValues[2 * i + 1] = values[i];
        }
        return namesAndValues;
    }

    public Observable<BaseData> verifyUserRoleCode(String userId, String roleCode) {
        return post(BaseData.class, "verifyUserRoleCode", "userId", userId, "roleCode", roleCode);
    }

    /**
     * Takes the same fields as getDrawMoney except that drawOrderId replaces drawMoney, and reads
     * the same DrawMoneyData result.
     */
    public Observable<DrawMoneyData> withdrawalsTxAgain(String userId, String drawType, String drawOrderId, String bankNo, String bankAddress, String cardNum) {
        return post(DrawMoneyData.class, "withdrawalsTxAgain", "userId", userId, "drawType", drawType, "drawOrderId", drawOrderId, "bankNo", bankNo, "bankAddress", bankAddress, "cardNum", cardNum);
    }
}
