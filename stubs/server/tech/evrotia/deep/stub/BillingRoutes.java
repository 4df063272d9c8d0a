package tech.evrotia.deep.stub;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static tech.evrotia.deep.stub.StubServer.error;
import static tech.evrotia.deep.stub.StubServer.ok;

/**
 * Billing: the account's plan, subscription and payments, the web checkout page and unsubscribing.
 * A plain stand-in: the checkout page takes no payment and no route sets a plan paid; only a test's own
 * call ({@link StubServer#setPaid}) does, with a payment record.
 */
public final class BillingRoutes {
    private BillingRoutes() {}

    static void register(StubServer server) {
        server.route("GET", "/billing", call -> {
            Account user = server.user(call);
            return user == null ? error(401, "Войдите в аккаунт") : ok(safe(server, user));
        });

        // The plan check after the web checkout: the same reply as /billing.
        server.route("GET", "/billing/status", call -> {
            Account user = server.user(call);
            return user == null ? error(401, "Войдите в аккаунт") : ok(safe(server, user));
        });

        server.route("GET", "/billing/checkout", call -> {
            Account user = server.accounts.get(StubServer.parseInt(call.query.get("user"), 0));
            if (user == null) return new StubServer.Reply(404, checkoutPage(null));
            return StubServer.page(checkoutPage(user));
        });
    }

    /** The billing reply: the plan as the subscription, the payments, oldest first, and the checkout page's address. */
    static Map<String, Object> safe(StubServer server, Account user) {
        Map<String, Object> subscription = new LinkedHashMap<>();
        subscription.put("subscription_plan", user.plan);
        subscription.put("subscription_end", user.subscriptionEnd);
        subscription.put("cp_subscription_id", user.subscriptionId);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ok", true);
        reply.put("subscription", subscription);
        synchronized (user.payments) {
            reply.put("payments", new ArrayList<>(user.payments));
        }
        reply.put("checkout_url", checkoutUrl(server, user));
        return reply;
    }

    static String checkoutUrl(StubServer server, Account user) {
        return server.baseUrl() + "billing/checkout?user=" + user.id;
    }

    /** Sets the account's plan paid and records the payment (a test's own call; no route comes here). */
    static void pay(Account user, String plan, double amount, String currency) {
        Map<String, Object> payment = new LinkedHashMap<>();
        synchronized (user.payments) {
            payment.put("id", user.payments.size() + 1);
            payment.put("status", "completed");
            payment.put("amount", amount);
            payment.put("currency", currency);
            payment.put("created_at", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString());
            user.payments.add(payment);
        }
        user.plan = plan;
        user.subscriptionEnd = null;
        user.subscriptionId = "sub-" + user.id + "-" + payment.get("id");
    }

    /** Ends the subscription at once: the plan goes back to free and the end date is today. */
    static StubServer.Reply unsubscribe(Account user) {
        if (user.plan.equals("free")) return error(409, "Активной подписки нет");
        user.plan = "free";
        user.subscriptionEnd = LocalDate.now().toString();
        user.subscriptionId = null;
        return ok(AccountRoutes.okReply());
    }

    private static String checkoutPage(Account user) {
        String body = user == null
                ? "<p>Такого аккаунта нет.</p>"
                : "<p>Тариф аккаунта: " + user.plan + ".</p>"
                + "<p>Оплата здесь недоступна: это тестовый сервер, платёж не проводится и тариф остаётся прежним.</p>"
                + "<p>Вернитесь в приложение.</p>";
        return "<html><body><main><h1>Оплата тарифа</h1>" + body + "</main></body></html>";
    }

}
