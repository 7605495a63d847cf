/*
 * Tests run the app's models (UserModel, DefaultModel) and the com.obladex.rest classes Http,
 * Model and RestClient against a local ApiServer. Where the exact request bytes or an unusual
 * reply matter, they use a bare ServerSocket instead. Asynchronous calls hand their Response to a
 * listener on another thread, so tests capture it in an AtomicReference or a flag and poll with
 * TestUtil.waitFor. Http.execute blocks and returns its Response directly, or null when the
 * connection fails. setUp logs in first, so ApplicationUtil holds a valid token that several tests
 * send as "Bearer~" followed by the token.
 */
package com.valroto.foxcrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obladex.rest.HeaderNotFoundException;
import com.obladex.rest.Http;
import com.obladex.rest.Model;
import com.obladex.rest.Parser;
import com.obladex.rest.RestClient;
import com.valroto.foxcrm.models.DefaultModel;
import com.valroto.foxcrm.models.TaskListener;
import com.valroto.foxcrm.models.UserModel;
import com.valroto.foxcrm.pojo.Contact;
import com.valroto.foxcrm.pojo.Response;
import com.valroto.foxcrm.util.ApplicationUtil;
import com.valroto.foxcrm.util.Config;

import com.google.gson.JsonArray;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import stubserver.ApiServer;

/** models.Model through UserModel and DefaultParser, and the com.obladex.rest library, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * Login body that RestClient posts as JSON; the server answers with the user and an
     * X-Auth-Token header.
     */
    private static final String LOGIN_JSON = "{\"username\":\"agent@foxcrm.test\",\"password\":\"5c2c38dbadd2cb9121a5aa4e21a9e994\",\"pin\":\"81dc9bdb52d04dc20036dbd8313ed055\"}";
    private ApiServer server;

    @Before
    public void setUp() {
        server = ApiServer.start();
        Config.HOST = server.url();
        TestUtil.login(server, RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Sends one UserModel request and returns what its listener was handed. */
    private static Response call(Function<TaskListener, UserModel> model, java.util.function.Consumer<UserModel> request) {
        AtomicReference<Response> got = new AtomicReference<>();
        // A separate flag is needed because the listener may be handed a null Response, which
        // would leave the reference looking unset; the one-element array lets the lambda change
        // it.
        boolean[] called = {false};
        request.accept(model.apply(response -> {
            got.set(response);
            called[0] = true;
        }));
        TestUtil.waitFor(() -> called[0]);
        return got.get();
    }

    @Test
    public void contactListIsParsedIntoContacts() {
        // The CONTACTS key makes the answer parsed into a List of Contact; the size check shows
        // this date argument returns every contact in the table.
        Response response = call(l -> new UserModel(l, UserModel.CONTACTS), m -> m.getContacts("0000-00-00"));
        assertEquals(200, response.getHttpResponseCode());
        List<Contact> contacts = (List<Contact>) response.getObj();
        assertEquals(server.table("contacts").size(), contacts.size());
        Contact first = contacts.get(0);
        assertEquals("John Carter", first.getFullname());
        assertEquals("1985-01-15", first.getAbDob());
        // The log date also comes back as a single long.
        assertEquals(20240502143000000L, first.getLongLogDate());
        // A contact whose log date is null gives 0 instead of throwing.
        assertEquals(0L, contacts.get(2).getLongLogDate()); // log_date null
    }

    @Test
    public void unparsedAnswersKeepTheRawBodyAndStatus() {
        // no task key: the raw body only (the document download path)
        Response file = call(UserModel::new, m -> m.getDocument("/GENERAL/GENERAL/2024/05", "1-a1f0c2d4-0001.pdf"));
        // Without a task key nothing is parsed: getObj stays null and the raw body is kept.
        assertEquals(200, file.getHttpResponseCode());
        assertTrue(file.getRaw().startsWith("{\"data\":\"data:application/pdf;base64,JVBERi0"));
        assertNull(file.getObj());

        // a token the server does not know: 401, the parse fails, the raw body still comes
        ApplicationUtil.setToken("expired");
        // The stored token was replaced, so the server answers 401 and the raw body still carries
        // the error text.
        Response denied = call(l -> new UserModel(l, UserModel.CONTACTS), m -> m.getContacts("0000-00-00"));
        assertEquals(401, denied.getHttpResponseCode());
        assertNull(denied.getObj());
        assertTrue(denied.getRaw().contains("Unauthorized"));
    }

    @Test
    public void documentRequestsGoToTheConfiguredServerWithEncodedNames() throws Exception {
        // Port 0 lets the system choose a free port; the test answers the one connection itself.
        try (ServerSocket socket = new ServerSocket(0)) {
            Config.HOST = "http://127.0.0.1:" + socket.getLocalPort();
            String ok = "HTTP/1.1 200 OK\r\nContent-Length: 2\r\nConnection: close\r\n\r\n{}";
            // The listener ignores the answer; the test reads the request line from the socket
            // instead.
            new UserModel(response -> { }).getDocument("/GENERAL/My Docs", "a b&c#1.pdf");
            String line = TestUtil.answerOnce(socket, ok).split("\r\n")[0];
            // Strips everything up to the query string. Parameter order is not fixed, so the check
            // uses containsAll. Form encoding turns spaces into '+' and '/', '&' and '#' into %2F,
            // %26 and %23.
            String query = line.split(" ")[1].replaceAll(".*\\?", "");
            assertTrue(line, Arrays.asList(query.split("&")).containsAll(Arrays.asList("path=%2FGENERAL%2FMy+Docs", "name=a+b%26c%231.pdf")));

            new DefaultModel(response -> { }, DefaultModel.GET_DOCUMENT).getArchiveImage();
            // getArchiveImage sends a GET to the fixed path /test/post.php.
            assertTrue(TestUtil.answerOnce(socket, ok).startsWith("GET /test/post.php HTTP/1.1"));
        }
    }

    @Test
    public void unreachableServerHandsOnNull() throws Exception {
        // The socket is opened only to get a port number and is closed straight away, so nothing
        // listens there.
        try (ServerSocket free = new ServerSocket(0)) {
            Config.HOST = "http://127.0.0.1:" + free.getLocalPort();
        }
        // The listener gets a null Response, so call() returns null instead of waiting forever.
        assertNull(call(l -> new UserModel(l, UserModel.GET_POLICIES), m -> m.getGetPolicies("1870-01-01")));
        assertNull(new Http().setUrl(Config.HOST + "/rates/product-group").execute());
    }

    @Test
    public void httpBlockingRequestReadsAnswerAndErrorBodies() {
        // The header uses a token taken straight from the server, without going through the app's
        // login.
        Http http = new Http().setUrl(server.url() + "/rates/product-group").setHeader("Authorization", "Bearer~" + server.issueToken());
        com.obladex.rest.Response ok = http.execute();
        assertEquals(200, ok.getResponseCode());
        assertTrue(ok.getResponse().contains("\"name\":\"Term Life\""));

        // Without the header the server answers 401, and the error body is read and returned as
        // the response.
        com.obladex.rest.Response denied = new Http().setUrl(server.url() + "/rates/product-group").execute();
        assertEquals(401, denied.getResponseCode());
        assertEquals("{\"message\":\"Unauthorized\"}", denied.getResponse());
    }

    @Test
    public void errorWithoutBodyKeepsItsStatus() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            AtomicReference<com.obladex.rest.Response> got = new AtomicReference<>();
            // execute blocks, so it runs on its own thread while this thread answers the socket.
            Thread call = new Thread(() -> got.set(new Http().setUrl("http://127.0.0.1:" + socket.getLocalPort() + "/").execute()));
            call.start();
            TestUtil.answerOnce(socket, "HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n");
            // The join is capped at five seconds so a hung request cannot stall the test run.
            call.join(5000);
            assertEquals(404, got.get().getResponseCode());
            // A reply with no body gives an empty string, not null, and keeps its 404.
            assertEquals("", got.get().getResponse());
        }
    }

    @Test
    public void modelSendsEachRequestAsItStoodAtExecute() throws Exception {
        // The first answer holds the queue until both later requests are in it.
        CountDownLatch queued = new CountDownLatch(1);
        // This listener blocks until the latch opens; its answer holds the queue until both later
        // requests are in it.
        new Model(response -> {
            try {
                queued.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }).setUrl(server.url() + "/rates/product-group").execute();
        List<String> answers = new CopyOnWriteArrayList<>();
        // A single Model is reused, with its URL changed between the two execute calls.
        Model model = new Model(response -> answers.add(response.getResponse()))
                .setHeader("Authorization", "Bearer~" + ApplicationUtil.getToken()).setMethod(Http.Methods.GET);
        model.setUrl(server.url() + "/rates/product-group").execute();
        model.setUrl(server.url() + "/rates/product-items").execute();
        // Releases the first listener so the queued requests can finish.
        queued.countDown();
        TestUtil.waitFor(() -> answers.size() == 2);
        // Only the product-items answer carries "group", so the first answer proves the first
        // request kept its own URL even though setUrl changed afterwards.
        assertFalse(answers.get(0).contains("\"group\""));
        assertTrue(answers.get(1).contains("\"group\""));
    }

    @Test
    public void modelHandsTheTagToItsParser() {
        AtomicReference<com.obladex.rest.Response> got = new AtomicReference<>();
        // The second argument is the tag the Model hands to its parser with each answer.
        new Model(got::set, "GROUPS")
                .setParser(new Parser() {
                    @Override
                    public Object parse(String tag, String response) throws Exception {
                        return tag + ":" + new JSONArray(response).length();
                    }
                })
                .setHeader("Authorization", "Bearer~" + ApplicationUtil.getToken())
                .setUrl(server.url() + "/rates/product-group").setMethod(Http.Methods.GET).execute();
        TestUtil.waitFor(() -> got.get() != null);
        // The product-group list has three entries, so the parser returns "GROUPS:3".
        assertEquals("GROUPS:3", got.get().getParsed());
    }

    @Test
    public void restClientJsonPostCarriesTheTokenHeader() throws Exception {
        AtomicReference<com.obladex.rest.Response> got = new AtomicReference<>();
        // jsonPost is asynchronous; the result arrives through the listener.
        new RestClient(got::set).jsonPost(server.url() + "/auth/login", LOGIN_JSON);
        TestUtil.waitFor(() -> got.get() != null);
        assertEquals(200, got.get().getResponseCode());
        assertTrue(got.get().getResponse().contains("\"fullname\":\"Alex Morgan\""));
        // The token read from the X-Auth-Token header is accepted for an authorized request.
        com.obladex.rest.Response withToken = new Http().setUrl(server.url() + "/rates/product-items")
                .setHeader("Authorization", "Bearer~" + got.get().getHeader("X-Auth-Token")).execute();
        assertEquals(200, withToken.getResponseCode());
        // Asking for a header that is absent throws HeaderNotFoundException instead of returning
        // null.
        try {
            got.get().getHeader("X-Missing");
            fail();
        } catch (HeaderNotFoundException e) {
            assertEquals("Header X-Missing not found", e.getMessage());
        }
    }

    @Test
    public void deleteRequestsSendTheirBody() {
        // Table sizes are taken before the deletes so the final counts can be compared.
        int docs = server.table("archives").size();
        int logs = server.table("logbooks").size();
        AtomicReference<com.obladex.rest.Response> doc = new AtomicReference<>();
        new DefaultModel(doc::set, DefaultModel.DELETE_DOCUMENT).deleteDocument("a1f0c2d4-0002");
        TestUtil.waitFor(() -> doc.get() != null);
        AtomicReference<com.obladex.rest.Response> log = new AtomicReference<>();
        new DefaultModel(log::set, DefaultModel.DELETE_COVERSATION).deleteConversation("lb-0003");
        TestUtil.waitFor(() -> log.get() != null);
        AtomicReference<com.obladex.rest.Response> raw = new AtomicReference<>();
        Model model = new Model(raw::set).setHeader("Authorization", "Bearer~" + ApplicationUtil.getToken());
        // delete only sets the URL and JSON body; nothing is sent until execute.
        model.delete(server.url() + "/address-book/archives", "{\"id\":\"a1f0c2d4-0001\"}");
        model.execute();
        TestUtil.waitFor(() -> raw.get() != null);

        assertEquals(200, doc.get().getResponseCode());
        assertEquals(200, log.get().getResponseCode());
        assertEquals(200, raw.get().getResponseCode());
        // Two archives are gone, one deleted through DefaultModel and one through the plain Model,
        // plus one logbook.
        assertEquals(docs - 2, server.table("archives").size());
        assertEquals(logs - 1, server.table("logbooks").size());
    }

    @Test
    public void getParamsGoInTheQueryString() throws Exception {
        AtomicReference<com.obladex.rest.Response> got = new AtomicReference<>();
        Model model = new Model(got::set).setHeader("Authorization", "Bearer~" + ApplicationUtil.getToken());
        HashMap<String, Object> params = new HashMap<>();
        params.put("reference_id", "1");
        // GET parameters go into the query string; reference_id 1 picks contact 1's three logbook
        // entries.
        model.get(server.url() + "/address-book/logbooks", params);
        model.execute();
        TestUtil.waitFor(() -> got.get() != null);
        assertEquals(200, got.get().getResponseCode());
        assertEquals(3, new JSONArray(got.get().getResponse()).length());
    }

    @Test
    public void debugPrintKeepsAnswersAndBodiesThatAreNotJsonObjects() {
        AtomicReference<com.obladex.rest.Response> got = new AtomicReference<>();
        // With debug on, a JSON array answer must still come through with its status.
        new Model(got::set).setDebug(true).setHeader("Authorization", "Bearer~" + ApplicationUtil.getToken())
                .setUrl(server.url() + "/rates/product-group").setMethod(Http.Methods.GET).execute();
        TestUtil.waitFor(() -> got.get() != null);
        assertEquals(200, got.get().getResponseCode());

        // A form-encoded body that is not JSON is still sent with debug on and accepted.
        com.obladex.rest.Response form = new Http().setDebug(true).setMethod(Http.Methods.POST)
                .setUrl(server.url() + "/address-book/contacts").setHeader("Authorization", "Bearer~" + ApplicationUtil.getToken())
                .setData("fullname=Form+Body").execute();
        assertEquals(200, form.getResponseCode());
    }

    @Test
    public void rawBodiesAreSentAsUtf8() throws Exception {
        // Non-ASCII characters that break if the body is not encoded as UTF-8.
        String name = "Zo\u00eb \u00c5ngstr\u00f6m";
        new Http().setMethod(Http.Methods.POST).setUrl(server.url() + "/address-book/contacts")
                .setHeader("Authorization", "Bearer~" + ApplicationUtil.getToken())
                .setData("{\"fullname\":\"" + name + "\"}").execute();
        JsonArray contacts = server.table("contacts");
        // The newest contact row holds the name unchanged, so the server decoded the body as
        // UTF-8.
        assertEquals(name, contacts.get(contacts.size() - 1).getAsJsonObject().get("fullname").getAsString());

        // RestClient has no token to store a contact with: read what it sends on a plain socket
        try (ServerSocket socket = new ServerSocket(0)) {
            // A null listener is passed because the answer is not needed; the bytes sent are read
            // from the socket.
            new RestClient(null).jsonPost("http://127.0.0.1:" + socket.getLocalPort() + "/", "{\"fullname\":\"" + name + "\"}");
            String request = TestUtil.answerOnce(socket, "HTTP/1.1 204 No Content\r\n\r\n");
            // The body after the blank line that ends the headers must match the JSON character
            // for character.
            assertEquals("{\"fullname\":\"" + name + "\"}", request.substring(request.indexOf("\r\n\r\n") + 4));
        }
    }
}
