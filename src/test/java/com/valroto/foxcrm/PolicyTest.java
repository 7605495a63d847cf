/*
 * Checks the policies tab of the main screen against ApiServer. setUp logs in, switches the bottom
 * navigation to policies, and waits until the list has as many rows as the server's policies
 * table. Helpers bind rows from the adapter using each position's own view type, and read the
 * policy number back out of each row's text. Search, sorting and clicks are then all checked
 * through the order of those numbers. Detail, beneficiary and document screens are destinations
 * inside the same activity, checked through the NavController's current destination.
 */
package com.valroto.foxcrm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.valroto.foxcrm.plugin.uploader.ImagePreviewActivity;
import com.valroto.foxcrm.util.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ApiServer;

/** Policies tab: list, search, sorts, details of both kinds, beneficiaries and documents. */
@RunWith(RobolectricTestRunner.class)
public class PolicyTest {
    private ApiServer server;
    /**
     * The single MainActivity that every test drives; all fragments and navigation happen inside
     * it.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        Config.HOST = server.url();
        TestUtil.login(server, RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_policy);
        // The list is complete when it shows one row per row of the seed table.
        TestUtil.waitFor(() -> list().getAdapter().getItemCount() == server.table("policies").size());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RecyclerView list() {
        return main.findViewById(R.id.recyclerViewPolicy);
    }

    private NavController nav() {
        return Navigation.findNavController(main, R.id.nav_host_fragment_activity_main);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // Called with an always-true condition after every click, before the test reads the
        // screen.
        TestUtil.waitFor(() -> true);
    }

    /** The row view the list's own adapter builds for a position. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created for the position's own view type, so the row comes out right
        // whichever row layout the adapter uses.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Policy numbers in the order shown, read from each row's "Policy No: #X | ..." line. */
    private List<String> shown() {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            String line = ((TextView) row(list(), i).findViewById(R.id.tvPolicyNoDate)).getText().toString();
            // Takes the text between '#' and the first ' |'. For example, 'Policy No: #VI-30012 |
            // ...' gives 'VI-30012'.
            numbers.add(line.substring(line.indexOf('#') + 1, line.indexOf(" |")));
        }
        return numbers;
    }

    private void openRow(String policyNo) {
        // A number that is not shown gives index -1, so callers only open numbers that are in the
        // current list.
        row(list(), shown().indexOf(policyNo)).performClick();
        TestUtil.waitFor(() -> true);
    }

    private void sortBy(int which) {
        click(R.id.ivFilter);
        // The sort menu is a list dialog: item 0 orders by policy date and item 1 by renewal date.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        TestUtil.waitFor(() -> true);
    }

    @Test
    public void listCountsSearchesAndSorts() {
        // The premiums are summed as a float so the expected title formats the total the same way
        // the screen does. For example, 2940 prints as 2940.0.
        float total = 0;
        for (JsonElement p : server.table("policies")) {
            total += p.getAsJsonObject().get("premium_annually").getAsInt();
        }
        assertEquals("Policies (7) Total Premium(" + total + ")", text(R.id.tvTitle));
        // newest policy date first; the one without a date last
        assertEquals(Arrays.asList("VI-30012", "SV-20345", "HO-50003", "LF-10021", "AU-40077", "IN-60090", "TR-70001"), shown());
        View first = row(list(), 0);
        assertEquals("Policy No: #VI-30012 | Policy Date: 2024-06-01", ((TextView) first.findViewById(R.id.tvPolicyNoDate)).getText().toString());
        assertEquals("Insurance Type: Visitor Insurance", ((TextView) first.findViewById(R.id.tvInsuranceType)).getText().toString());
        assertEquals("$50,000", ((TextView) first.findViewById(R.id.tvFaceValue)).getText().toString());

        // search by client name, policy number or type; case and surrounding spaces ignored
        TextView search = main.findViewById(R.id.etSearch);
        search.setText("  CARTER ");
        assertEquals(Arrays.asList("LF-10021", "AU-40077"), shown());
        // The count and premium total in the title follow the filtered rows, not the whole table.
        assertEquals("Policies (2) Total Premium(2940.0)", text(R.id.tvTitle));
        search.setText("ho-5");
        assertEquals(Arrays.asList("HO-50003"), shown());
        search.setText("single");
        assertEquals(Arrays.asList("SV-20345"), shown());
        search.setText("");
        assertEquals("Policies (7) Total Premium(" + total + ")", text(R.id.tvTitle));

        // renewal date, newest first, policies without one last in their previous order
        sortBy(1);
        // Policies without a renewal date stay at the end in the order they had before the sort.
        assertEquals(Arrays.asList("LF-10021", "SV-20345", "HO-50003", "AU-40077", "VI-30012", "IN-60090", "TR-70001"), shown());
        sortBy(0);
        assertEquals(Arrays.asList("VI-30012", "SV-20345", "HO-50003", "LF-10021", "AU-40077", "IN-60090", "TR-70001"), shown());
        // a sort orders what the search left
        search.setText("ar");
        // The search leaves five policies, and the sort picked afterwards orders only those.
        assertEquals(Arrays.asList("SV-20345", "HO-50003", "LF-10021", "AU-40077", "TR-70001"), shown());
        sortBy(1);
        assertEquals(Arrays.asList("LF-10021", "SV-20345", "HO-50003", "AU-40077", "TR-70001"), shown());
    }

    @Test
    public void rowsOpenTheirDetailsScreen() {
        // Home and life policies open different detail destinations, each filled from the chosen
        // policy.
        openRow("HO-50003");
        assertEquals(R.id.navigation_policy2_details, nav().getCurrentDestination().getId());
        assertEquals("Home Insurance", text(R.id.tvTitle));
        assertEquals("HO-50003", text(R.id.etPolicyNumber));
        assertEquals("2024-11-05", text(R.id.etRenewalDate));
        assertEquals("650000", text(R.id.tvFaceValue));
        assertEquals("Maria Lopez", text(R.id.tvFullName));
        // Back returns to the list destination.
        click(R.id.ivBack);
        assertEquals(R.id.navigation_policy, nav().getCurrentDestination().getId());

        openRow("LF-10021");
        assertEquals(R.id.navigation_policy_details, nav().getCurrentDestination().getId());
        assertEquals("Life Insurance", text(R.id.tvTitle));
        assertEquals("John Carter", text(R.id.etInsured));
        assertEquals("Term 20", text(R.id.etPolicyType));
        // The life screen prefixes face value and premium with '$', while the home screen shows
        // face value without it.
        assertEquals("$500000", text(R.id.tvFaceValue));
        assertEquals("$1020", text(R.id.tvPremiumPY));
        assertEquals("client@example.com", text(R.id.tvEmail));
    }

    @Test
    public void beneficiariesBuildOneRowPerEntry() {
        openRow("LF-10021");
        click(R.id.llBeneficiary);
        assertEquals(R.id.navigation_policy_beneficiary, nav().getCurrentDestination().getId());
        LinearLayout rows = main.findViewById(R.id.llBeneficiaries);
        // One row view is added per beneficiary entry of the policy, and the second row is checked
        // field by field.
        assertEquals(2, rows.getChildCount());
        View second = rows.getChildAt(1);
        String[] expected = {"Tim Carter", "Son", "2012-09-01", "40% Share", "Irrevocable", "Contingent", "Term 20"};
        int[] ids = {R.id.tvName, R.id.tvRelationship, R.id.tvDOB, R.id.tvShares, R.id.tvRevocable, R.id.tvPrimary, R.id.tvPolicyType};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], ((TextView) second.findViewById(ids[i])).getText().toString());
        }
        click(R.id.ivBack);
        assertEquals(R.id.navigation_policy_details, nav().getCurrentDestination().getId());
        // Pressing back twice returns to the list, so the next policy can be opened.
        click(R.id.ivBack);

        // a policy without beneficiaries shows none
        openRow("SV-20345");
        click(R.id.llBeneficiary);
        // No rows means the container holds only the rows of the policy now open.
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.llBeneficiaries)).getChildCount());
    }

    @Test
    public void documentsListAndOpenTheContactsDocuments() {
        openRow("AU-40077");
        click(R.id.llDocuments);
        assertEquals(R.id.navigation_policy_documents, nav().getCurrentDestination().getId());
        assertEquals("John Carter", text(R.id.tvFullName));
        assertEquals("5550101001", text(R.id.tvContact));
        RecyclerView docs = main.findViewById(R.id.recyclerViewDocuments);
        // The contact's documents load asynchronously, so the test waits for both rows.
        TestUtil.waitFor(() -> docs.getAdapter().getItemCount() == 2);
        View licence = row(docs, 1);
        assertEquals("Driver licence", ((TextView) licence.findViewById(R.id.tvTitle)).getText().toString());
        // Here the click target is the row's inner layout rather than the row view itself.
        licence.findViewById(R.id.linearLayout).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2-a1f0c2d4-0002.png", opened.getStringExtra("fileName"));
        // Back from documents returns to the same detail destination that the home policy opened.
        click(R.id.ivBack);
        assertEquals(R.id.navigation_policy2_details, nav().getCurrentDestination().getId());
    }
}
