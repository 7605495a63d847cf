/*
 * Stand-in for the server's quote calls (the real rating engine cannot be had): POST
 * /rates/visitors, /rates/travel and /rates/life price the request's applicants from the seeded
 * rate tables in stubs/server/rates.json and answer in the shapes the app's RatesParser reads.
 * ApiServer hands it every /rates/ call but product-group and product-items, after its token check.
 * Each provider's logo is a placeholder: a small PNG of one solid colour (rates.json's "logos"),
 * made by logos() for ApiServer to serve from its own URL, which the quote answers give in "logo".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class RatesApi {
    private static JsonObject tables;

    /** base: the server's own URL, which the logos' paths hang off. */
    public static String[] handle(String method, String path, Map<String, String> query, String body, String base) {
        if (!method.equals("POST")) {
            return error("405", "Use POST for " + path);
        }
        JsonObject req;
        try {
            req = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return error("400", "Body must be a JSON object");
        }
        try {
            switch (path) {
                case "/rates/visitors":
                    return visitors(req, base);
                case "/rates/travel":
                    return travel(req, base);
                case "/rates/life":
                    return life(req);
                default:
                    return error("404", "No route POST " + path);
            }
        } catch (IllegalArgumentException e) {
            return error("400", e.getMessage());
        }
    }

    /** Visitor and super visa: per (provider, plan) one element per applicant. */
    private static String[] visitors(JsonObject req, String base) {
        JsonObject t = tables();
        String type = str(req, "insurance_type");
        if (!type.equals("visitor") && !type.equals("supervisa")) {
            throw new IllegalArgumentException("Unknown insurance_type " + type);
        }
        boolean superVisa = type.equals("supervisa");
        boolean family = str(req, "single_couple").equals("family") || str(req, "family_type").equals("2");
        int rows = num(req, "total_rows", "total_rows").intValue();
        double deductible = numOr(req, "deductible", 0);
        JsonArray results = new JsonArray();
        for (JsonElement p : t.getAsJsonArray(type)) {
            JsonObject provider = p.getAsJsonObject();
            for (JsonElement pl : provider.getAsJsonArray("plans")) {
                JsonObject plan = pl.getAsJsonObject();
                if (family && !plan.get("family").getAsBoolean()) {
                    continue;
                }
                JsonArray elements = new JsonArray();
                JsonObject totals = new JsonObject();
                for (int i = 1; i <= rows && elements != null; i++) {
                    int days = num(req, "days[" + i + "]", "days").intValue();
                    double sum = num(req, "value[" + i + "]", "value").doubleValue();
                    int age = age(req, i);
                    boolean medical = str(req, "medical_condition[" + i + "]").equals("1");
                    if (superVisa && (days < t.get("supervisa_min_days").getAsInt() || sum < t.get("supervisa_min_sum").getAsDouble())) {
                        throw new IllegalArgumentException("Super visa cover must run at least "
                                + t.get("supervisa_min_days") + " days for at least $" + t.get("supervisa_min_sum"));
                    }
                    Double daily = ageRate(plan.getAsJsonArray("age_rates"), age);
                    if (daily == null || (medical && plan.get("pre_existing_factor").isJsonNull())) {
                        elements = null; // this plan does not cover the applicant
                        continue;
                    }
                    daily *= factor(t.getAsJsonObject("sum_factors"), sum, "sum insured");
                    if (medical) {
                        daily *= plan.get("pre_existing_factor").getAsDouble();
                    }
                    for (Map.Entry<String, JsonElement> d : t.getAsJsonObject("deductible_factors").entrySet()) {
                        double prev = totals.has(d.getKey()) ? totals.get(d.getKey()).getAsDouble() : 0;
                        totals.addProperty(d.getKey(), round(prev + round(daily * d.getValue().getAsDouble() * days)));
                    }
                    double rate = round(daily * factor(t.getAsJsonObject("deductible_factors"), deductible, "deductible"));
                    JsonObject e = new JsonObject();
                    e.addProperty("benefit_amount", round(sum));
                    e.addProperty("logo", base + provider.get("logo").getAsString());
                    e.addProperty("period", days);
                    e.addProperty("plan_name", plan.get("plan_name").getAsString());
                    e.addProperty("plan_rate", rate);
                    e.addProperty("premium", round(rate * days));
                    e.addProperty("provider_name", provider.get("provider_name").getAsString());
                    e.addProperty("plan_benefits", plan.get("plan_benefits").getAsString());
                    e.add("documents", plan.get("documents"));
                    elements.add(e);
                }
                if (elements != null) {
                    // The deductibles table prices the whole quote (every applicant) per deductible.
                    for (JsonElement e : elements) {
                        e.getAsJsonObject().add("deductibles", totals);
                    }
                    results.add(elements);
                }
            }
        }
        return answer(results);
    }

    /** Travel: per provider an array of its plans, each priced for every traveller together. */
    private static String[] travel(JsonObject req, String base) {
        JsonObject t = tables().getAsJsonObject("travel");
        int rows = num(req, "total_rows", "total_rows").intValue();
        boolean multi = str(req, "trip_type").equals("multi");
        double destination = factor(t.getAsJsonObject("destination_factors"), str(req, "traveling_to"), "traveling_to");
        double deductible = factor(tables().getAsJsonObject("deductible_factors"), numOr(req, "deductible", 0), "deductible");
        JsonArray results = new JsonArray();
        for (JsonElement p : t.getAsJsonArray("providers")) {
            JsonObject provider = p.getAsJsonObject();
            JsonArray plans = new JsonArray();
            for (JsonElement pl : provider.getAsJsonArray("plans")) {
                JsonObject plan = pl.getAsJsonObject();
                double daily = 0;
                double total = 0;
                boolean covered = true;
                for (int i = 1; i <= rows; i++) {
                    Double rate = ageRate(plan.getAsJsonArray("age_rates"), age(req, i));
                    if (rate == null) {
                        covered = false;
                        break;
                    }
                    rate = round(rate * destination * deductible
                            * factor(tables().getAsJsonObject("sum_factors"), num(req, "value[" + i + "]", "value").doubleValue(), "sum insured"));
                    daily += rate;
                    // A multi-trip plan covers a year of trips up to trip_duration days each.
                    total += multi ? rate * num(req, "trip_duration", "trip_duration").intValue() * plan.get("multi_trip_factor").getAsDouble()
                            : rate * num(req, "days[" + i + "]", "days").intValue();
                }
                if (!covered) {
                    continue;
                }
                JsonObject e = new JsonObject();
                e.addProperty("id", plan.get("id").getAsInt());
                e.addProperty("logo", base + provider.get("logo").getAsString());
                e.addProperty("plan_name", plan.get("plan_name").getAsString() + (multi ? " (Multi Trip)" : ""));
                e.addProperty("provider_fullname", provider.get("provider_fullname").getAsString());
                e.addProperty("plan_benefits", plan.get("plan_benefits").getAsString());
                e.addProperty("plan_rate", round(daily));
                e.addProperty("total_rate", round(total));
                plans.add(e);
            }
            if (plans.size() > 0) {
                results.add(plans);
            }
        }
        return answer(results);
    }

    /** Life: one flat element per provider offering the product item. */
    private static String[] life(JsonObject req) {
        JsonObject t = tables().getAsJsonObject("life");
        String item = str(req, "product_item");
        int age = age(req, 0);
        double sum = num(req, "sum_insured", "sum_insured").doubleValue();
        double factor = factor(t.getAsJsonObject("gender_factors"), str(req, "gender"), "gender")
                * (str(req, "smoker").equals("1") ? t.get("smoker_factor").getAsDouble() : 1.0);
        JsonArray results = new JsonArray();
        for (JsonElement p : t.getAsJsonArray("providers")) {
            JsonObject provider = p.getAsJsonObject();
            JsonArray rates = provider.getAsJsonObject("products").getAsJsonArray(item);
            Double perThousand = rates == null ? null : ageRate(rates, age);
            if (perThousand == null) {
                continue;
            }
            double annual = round(sum / 1000 * perThousand * factor);
            JsonObject link = new JsonObject();
            link.addProperty("b2c_link", provider.get("b2c_link").getAsString().isEmpty() ? ""
                    : provider.get("b2c_link").getAsString() + "?product=" + item + "&amount=" + (long) sum);
            JsonObject e = new JsonObject();
            e.addProperty("company", provider.get("company").getAsString());
            e.addProperty("policy_name", t.getAsJsonObject("policy_names").get(item).getAsString());
            e.addProperty("plan_name", t.getAsJsonObject("policy_names").get(item).getAsString());
            e.addProperty("monthly_premium", round(annual * t.get("monthly_factor").getAsDouble()));
            e.addProperty("annual_premium", annual);
            e.addProperty("plan_benifits", provider.get("plan_benifits").getAsString());
            e.add("provider", link);
            results.add(e);
        }
        return answer(results);
    }

    /** Each provider's placeholder logo as PNG bytes, keyed by its path on the server. */
    public static Map<String, byte[]> logos() {
        Map<String, byte[]> logos = new HashMap<>();
        for (Map.Entry<String, JsonElement> logo : tables().getAsJsonObject("logos").entrySet()) {
            int[] pixels = new int[80 * 40];
            Arrays.fill(pixels, Integer.parseInt(logo.getValue().getAsString().substring(1), 16));
            BufferedImage image = new BufferedImage(80, 40, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, 80, 40, pixels, 0, 80);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            logos.put(logo.getKey(), png.toByteArray());
        }
        return logos;
    }

    private static String[] answer(JsonArray results) {
        JsonObject out = new JsonObject();
        out.add("results_by_providers", results);
        return new String[]{"200", out.toString()};
    }

    private static String[] error(String code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("message", message);
        return new String[]{code, out.toString()};
    }

    /** The rate of the [min, max, rate] band holding age, or null when no band does. */
    private static Double ageRate(JsonArray bands, int age) {
        for (JsonElement b : bands) {
            JsonArray band = b.getAsJsonArray();
            if (age >= band.get(0).getAsInt() && age <= band.get(1).getAsInt()) {
                return band.get(2).getAsDouble();
            }
        }
        return null;
    }

    private static double factor(JsonObject table, Object key, String what) {
        String k = key instanceof Double ? BigDecimal.valueOf((Double) key).stripTrailingZeros().toPlainString() : key.toString();
        if (!table.has(k)) {
            throw new IllegalArgumentException("Unknown " + what + " " + k);
        }
        return table.get(k).getAsDouble();
    }

    /** age[i] (age for i = 0), else the age reached today from birthdate[i] (d-M-yyyy). */
    private static int age(JsonObject req, int i) {
        String suffix = i == 0 ? "" : "[" + i + "]";
        String age = str(req, "age" + suffix);
        if (!age.isEmpty()) {
            return num(req, "age" + suffix, "age").intValue();
        }
        try {
            LocalDate dob = LocalDate.parse(str(req, "birthdate" + suffix), DateTimeFormatter.ofPattern("d-M-yyyy"));
            return Period.between(dob, LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Missing age or birthdate" + suffix);
        }
    }

    private static String str(JsonObject req, String key) {
        JsonElement v = req.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString().trim();
    }

    private static Number num(JsonObject req, String key, String what) {
        try {
            return new BigDecimal(str(req, key));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Missing or bad " + what + " (" + key + ")");
        }
    }

    private static double numOr(JsonObject req, String key, double otherwise) {
        return str(req, key).isEmpty() ? otherwise : num(req, key, key).doubleValue();
    }

    private static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static synchronized JsonObject tables() {
        if (tables == null) {
            try (InputStream in = RatesApi.class.getResourceAsStream("/rates.json")) {
                String text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                        : Files.readString(Paths.get(System.getProperty("stubserver.rates", "stubs/server/rates.json")));
                tables = JsonParser.parseString(text).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return tables;
    }
}
