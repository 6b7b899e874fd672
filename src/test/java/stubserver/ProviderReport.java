package stubserver;

/** Test code alone: reports an Alipay/WeChat payment paid to the replacement server, as a provider would. */
public final class ProviderReport {

    private ProviderReport() {
    }

    /** Settles the payment with this order id or order number, as its *_sub answered. */
    public static void paid(KuailvServer server, String idOrSn) {
        State state = server.state();
        synchronized (state) {
            for (State.Pay p : state.pays.values()) {
                if (p.id.equals(idOrSn) || p.sn.equals(idOrSn)) state.settle(p, "支付宝/微信");
            }
        }
    }
}
