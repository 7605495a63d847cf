/*
 * Exercises the rates tab of the main screen against ApiServer, and RatesParser on its own.
 * openRates switches the bottom navigation to rates, and fill puts age, dates and 90 days into an
 * Applicant. quote clicks the quote button, waits for plans and binds every row from the adapter,
 * while shown returns only the rows the RecyclerView actually laid out. The visitor, couple, life
 * and travel tests check premiums, per-day or monthly rates, plan details and deductible dialogs,
 * buy links and the clipboard against the stub's seeded figures. The parser test feeds hand-built
 * JSON for each insurance type.
 */
package com.valroto.foxcrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obladex.rest.Model;
import com.valroto.foxcrm.component.Applicant;
import com.valroto.foxcrm.parser.RatesParser;
import com.valroto.foxcrm.pojo.Rates;
import com.valroto.foxcrm.util.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import stubserver.ApiServer;

/** Rates tab: quotes for each insurance type against the stub server, and RatesParser's shapes. */
@RunWith(RobolectricTestRunner.class)
public class RatesTest {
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

    private static MainActivity openRates() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_rates);
        // The rates fragment is in place once its quote button can be found.
        TestUtil.waitFor(() -> main.findViewById(R.id.llGetQuote) != null);
        return main;
    }

    private static void fill(Applicant applicant, String age) {
        applicant.setAge(age);
        applicant.setStartDate("01-06-2025");
        applicant.setEndDate("30-08-2025");
        // Ninety days is the multiplier in every total checked below. For example, 1.10 a day × 90
        // = 99.00.
        applicant.setDays("90");
    }

    private static List<View> quote(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        main.findViewById(R.id.llGetQuote).performClick();
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // By the time plans are in the list, the progress bar must be hidden.
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text under a view, in layout order. */
    private static List<String> texts(View view, List<String> out) {
        // A TextView's text is taken without descending into it, and other groups are walked child
        // by child, so a dialog's table reads amount then premium.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void visitorQuoteForOneApplicantWithPlanDetailsAndDeductibles() {
        MainActivity main = openRates();
        Applicant applicant = main.findViewById(R.id.applicant1);
        // The sum-assured choices and the selected value are set directly on the applicant.
        applicant.setSumAssured(new ArrayList<>(List.of("$100,000")), "$100,000");

        main.findViewById(R.id.llGetQuote).performClick();
        // Without an age or a date of birth, the click only shows a toast.
        assertEquals("Please enter DOB or Age", ShadowToast.getTextOfLatestToast());

        fill(applicant, "30");
        List<View> rows = quote(main);
        assertEquals(3, rows.size());
        View row = rows.get(0); // Maple Assurance, Visitor Standard: 1.10 a day at 30 for $100,000
        assertEquals("$99.00", text(row, R.id.tvRate));
        assertEquals("$1.10/ Per Day", text(row, R.id.tvRatePerDay));
        // For a single visitor applicant, the total and the buy button stay hidden.
        assertEquals(View.GONE, row.findViewById(R.id.tvRateTotal).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btnBuyThisPlan).getVisibility());

        row.findViewById(R.id.btnPlanDetails).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        // The dialog message joins the plan's benefits with no separator between them.
        assertEquals("Emergency hospital and medical carePrescription drugs", text(details.getWindow().getDecorView(), R.id.tvMessage));
        // Child 1 of the container is the document button; clicking it opens the document's
        // address in a viewer.
        Button doc = (Button) ((ViewGroup) details.findViewById(R.id.container)).getChildAt(1);
        assertEquals("Policy Wording", doc.getText().toString());
        doc.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("https://example.com/maple/visitor-wording.pdf", open.getDataString());

        row.findViewById(R.id.btnDeductibles).performClick();
        List<String> table = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        // In the deductibles dialog, each amount's text is followed by its premium.
        int at = table.indexOf("$500.00");
        assertTrue(table.contains("Available Deductibles"));
        assertEquals("$84.15", table.get(at + 1)); // 1.10 x 0.85 x 90 days
        assertEquals("$99.00", table.get(table.indexOf("$0.00") + 1));
    }

    @Test
    public void coupleQuoteShowsEachApplicantsPremiumAndTotal() {
        MainActivity main = openRates();
        Spinner policyType = main.findViewById(R.id.spinnerPolicyType);
        // Selecting item 1 of the policy type spinner adds a second applicant view.
        policyType.setSelection(1);
        TestUtil.waitFor(() -> ((ViewGroup) main.findViewById(R.id.llApplicants)).getChildCount() == 2);
        ViewGroup applicants = main.findViewById(R.id.llApplicants);
        Applicant second = (Applicant) applicants.getChildAt(1);
        assertEquals("Applicant 2", text(second, R.id.tvApplicant));
        for (int i = 0; i < 2; i++) {
            ((Applicant) applicants.getChildAt(i)).setSumAssured(new ArrayList<>(List.of("$100,000")), "$100,000");
        }
        fill((Applicant) applicants.getChildAt(0), "30");
        fill(second, "65");

        View row = quote(main).get(0);
        // Both applicants' premiums and per-day rates are joined with ' + ', for example 1.10 × 90
        // = 99.00 and 3.20 × 90 = 288.00. The total shows as 99.00 + 288.00 = 387.00.
        assertEquals("$99.00 + $288.00", text(row, R.id.tvRate));
        assertEquals("$1.10 + $3.20/ Per Day", text(row, R.id.tvRatePerDay));
        assertEquals("387.00", text(row, R.id.tvRateTotal));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvRateTotal).getVisibility());
    }

    @Test
    public void lifeQuoteAfterProductListsLoadWithBuyAndCopyLink() {
        // Holds the request queue so the product lists arrive while the Life form is on screen.
        CountDownLatch hold = new CountDownLatch(1);
        // This request's response handler blocks on the latch, so the requests queued after it,
        // the life product lists among them, wait until countDown.
        new Model(response -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }).setUrl(server.url()).execute();
        MainActivity main = openRates();
        main.findViewById(R.id.tvLife).performClick();
        // Idling the main looper for a second lets the Life form settle on screen before the held
        // requests are released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        hold.countDown();
        // Life shows its own applicant form and hides the visitor applicants list.
        assertEquals(View.VISIBLE, main.findViewById(R.id.applicantLife).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.llApplicants).getVisibility());
        Spinner items = main.findViewById(R.id.spinnerProductItems);
        TestUtil.waitFor(() -> items.getAdapter().getCount() == 2); // Term Life: Term 10, Term 20
        ((Spinner) main.findViewById(R.id.spinnerGender)).setSelection(1);
        ((TextView) main.findViewById(R.id.applicantLife).findViewById(R.id.etAge)).setText("30");

        List<View> rows = quote(main);
        assertEquals(2, rows.size());
        View maple = rows.get(0); // 400 x 0.55 a thousand, monthly 0.0875 of it
        assertEquals("Maple Life", text(maple, R.id.tvCompany));
        assertEquals("Term 10", text(maple, R.id.tvPolicyName));
        assertEquals("$220.00", text(maple, R.id.tvRate));
        // The monthly figure is 220.00 × 0.0875 = 19.25, shown with '/ PM' and without a dollar
        // sign.
        assertEquals("19.25/ PM", text(maple, R.id.tvRatePerDay));
        // The second life plan shows no buy button.
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.btnBuyThisPlan).getVisibility());

        String link = "https://example.com/maple/buy?product=11&amount=400000";
        // Copy puts the plan's buy link on the clipboard, and buy opens that same link.
        maple.findViewById(R.id.btnCopyB2CLink).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        maple.findViewById(R.id.btnBuyThisPlan).performClick();
        assertEquals(link, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void travelQuoteListsEachPlan() {
        MainActivity main = openRates();
        main.findViewById(R.id.tvTravel).performClick();
        // Travel adds a destination spinner to the form.
        assertEquals(View.VISIBLE, main.findViewById(R.id.spinnerTravelingTo).getVisibility());
        fill(main.findViewById(R.id.applicant1), "30");
        List<View> rows = quote(main);
        assertEquals(3, rows.size()); // two Maple plans, one Northern
        assertEquals("$171.00", text(rows.get(0), R.id.tvRate)); // 1.90 a day x 90 days
    }

    /** Gets a quote and returns the plan rows the list lays out. */
    private static List<View> shown(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        main.findViewById(R.id.llGetQuote).performClick();
        // The test also waits for layout to finish, because the rows here come from the
        // RecyclerView's laid-out children rather than from the adapter.
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() > 0 && !list.isLayoutRequested());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1100dp") // the form leaves room for one plan
    public void everyPlanLaidOutAndRowsAndFormsShowOnlyTheirOwnValues() {
        MainActivity main = openRates();
        fill(main.findViewById(R.id.applicant1), "30");
        assertEquals(3, shown(main).size());

        main.findViewById(R.id.tvLife).performClick();
        Spinner items = main.findViewById(R.id.spinnerProductItems);
        TestUtil.waitFor(() -> items.getAdapter().getCount() == 2);
        ((Spinner) main.findViewById(R.id.spinnerGender)).setSelection(1);
        ((TextView) main.findViewById(R.id.applicantLife).findViewById(R.id.etDOB)).setText("20-5-1982");
        List<View> life = shown(main); // bound into the row views the Visitor plans had
        assertEquals(2, life.size());
        // The life plans are bound into row views reused from the visitor plans, and every one of
        // them must show company and policy name.
        for (View row : life) {
            assertEquals(View.VISIBLE, row.findViewById(R.id.tvCompany).getVisibility());
            assertEquals(View.VISIBLE, row.findViewById(R.id.tvPolicyName).getVisibility());
        }
        assertEquals("Maple Life", text(life.get(0), R.id.tvCompany));
        assertEquals(View.VISIBLE, life.get(0).findViewById(R.id.btnBuyThisPlan).getVisibility());
        assertEquals(View.VISIBLE, life.get(0).findViewById(R.id.btnCopyB2CLink).getVisibility());

        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // Leaving the tab removes the rates views, and coming back builds them anew. The visitor
        // applicant's date of birth then starts empty, even though a date was typed into the life
        // form.
        nav.setSelectedItemId(R.id.navigation_home);
        TestUtil.waitFor(() -> main.findViewById(R.id.llGetQuote) == null);
        nav.setSelectedItemId(R.id.navigation_rates);
        TestUtil.waitFor(() -> main.findViewById(R.id.llGetQuote) != null);
        assertEquals("", ((Applicant) main.findViewById(R.id.applicant1)).getDOB());
    }

    @Test
    public void parserDispatchesByTagAndReadsEachShape() throws Exception {
        RatesParser parser = new RatesParser();
        // One provider group holding two visitor elements, parsed as SUPERVISA, gives a single
        // couple entry.
        String visitor = "{\"results_by_providers\":[[" + element("10.001", "5") + "," + element("2.5", "1234.5")
                + "]]}";
        @SuppressWarnings("unchecked")
        List<Rates> couple = (List<Rates>) parser.parse(Config.InsuranceType.SUPERVISA, visitor);
        assertEquals(1, couple.size());
        // Amounts are formatted to two decimals: 10.001 becomes 10.01 and 1234.5 becomes 1234.50.
        // The total is 5 + 1234.5 = 1239.5.
        assertEquals("5.00 + 1234.50", couple.get(0).getPremium());
        assertEquals("$10.01 + $2.50/ Per Day", couple.get(0).getRate());
        assertEquals(1239.5, couple.get(0).getTotalPremium(), 0.001);
        // Deductibles are kept as the JSON object's text.
        assertEquals("{\"500\":90}", couple.get(0).getDeductibles());

        String travel = "{\"results_by_providers\":[[{\"plan_name\":\"A\",\"provider_fullname\":\"P\",\"plan_rate\":1.5,"
                + "\"total_rate\":45},{\"plan_name\":\"B\",\"total_rate\":60}],[{\"plan_name\":\"C\"}]]}";
        @SuppressWarnings("unchecked")
        List<Rates> plans = (List<Rates>) parser.parse(Config.InsuranceType.TRAVEL, travel);
        // Three plans spread over two provider groups give three entries, even though later plans
        // lack some fields.
        assertEquals(3, plans.size());
        assertEquals("45.00", plans.get(0).getPremium());
        // The travel rate has a space before '/ Per Day' and no dollar sign, unlike the visitor
        // rate.
        assertEquals("1.50 / Per Day", plans.get(0).getRate());
        assertEquals("P", plans.get(0).getProviderName());

        // Life premiums may come as strings or as numbers, and a null b2c_link must come back as
        // an empty string.
        String life = "{\"results_by_providers\":[{\"company\":\"L\",\"policy_name\":\"T\",\"monthly_premium\":\"8.5\","
                + "\"annual_premium\":\"97\",\"provider\":{\"b2c_link\":\"https://b\"}},{\"company\":\"M\","
                + "\"monthly_premium\":1,\"annual_premium\":12,\"provider\":{\"b2c_link\":null}}]}";
        @SuppressWarnings("unchecked")
        List<Rates> lifeRates = (List<Rates>) parser.parse(Config.InsuranceType.LIFE, life);
        assertEquals("https://b", lifeRates.get(0).getB2cLink());
        assertEquals("8.50/ PM", lifeRates.get(0).getRate());
        assertEquals("", lifeRates.get(1).getB2cLink());

        // A type string the parser does not handle gives null instead of a list.
        assertNull(parser.parse("auto", life));
    }

    /**
     * Builds one visitor plan element with the given rate and premium strings; the other fields
     * are fixed, including period 90 and a deductible of 500.
     */
    private static String element(String rate, String premium) {
        return "{\"benefit_amount\":\"100000\",\"logo\":\"\",\"period\":90,\"plan_name\":\"S\",\"plan_rate\":\"" + rate
                + "\",\"premium\":\"" + premium + "\",\"provider_name\":\"P\",\"documents\":[],\"deductibles\":{\"500\":90}}";
    }
}
