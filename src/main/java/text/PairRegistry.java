/*
 * Builds a fixed set of MatcherPair and RuleAdapter instances once, in the static initializer, and
 * exposes them as public constants. Each one pairs the INSTANCE singletons of two classes. A
 * static helper runs a Matcher2 and returns Boolean.FALSE in place of a null input or a null
 * result.
 */
package text;

import pairs.MatcherPair;

import matchers.Matcher2;

public abstract class PairRegistry {
    public static final MatcherPair betaPair;
    public static final MatcherPair gammaPair;
    public static final MatcherPair deltaPair;
    public static final MatcherPair epsilonPair;
    public static final MatcherPair zetaPair;
    public static final MatcherPair etaPair;
    public static final MatcherPair thetaPair;
    public static final MatcherPair iotaPair;
    public static final MatcherPair kappaPair;
    public static final MatcherPair lambdaPair;
    public static final MatcherPair muPair;
    public static final MatcherPair nuPair;
    public static final MatcherPair xiPair;
    public static final MatcherPair omicronPair;
    public static final MatcherPair rhoPair;
    public static final RuleAdapter sigmaRule;
    public static final RuleAdapter tauRule;
    public static final RuleAdapter upsilonRule;
    public static final MatcherPair phiPair;
    public static final MatcherPair chiPair;

    // Returns the matcher's result, or false when the value or the result is null.
    public static final Object matchOrFalse(Object obj, Matcher2 matcher) {
        // A null input skips the matcher, so the matcher is never given null.
        if (obj != null) {
            // From here obj holds the matcher's result rather than the input.
            obj = matcher.match(obj);
            if (obj != null) {
                return obj;
            }
        }
        // The return type is Object, so a caller gets either the matcher's own result or
        // Boolean.FALSE through the same value.
        return Boolean.FALSE;
    }

    static {
        // Built but not kept.
        new MatcherPair(AlphaFirst.INSTANCE, AlphaSecond.INSTANCE);
        // The first access to any field here runs this whole block, so every pair is created at
        // once, in this order.
        betaPair = new MatcherPair(BetaFirst.INSTANCE, BetaSecond.INSTANCE);
        gammaPair = new MatcherPair(GammaFirst.INSTANCE, GammaSecond.INSTANCE);
        deltaPair = new MatcherPair(DeltaFirst.INSTANCE, DeltaSecond.INSTANCE);
        epsilonPair = new MatcherPair(EpsilonFirst.INSTANCE, EpsilonSecond.INSTANCE);
        zetaPair = new MatcherPair(ZetaFirst.INSTANCE, ZetaSecond.INSTANCE);
        etaPair = new MatcherPair(EtaFirst.INSTANCE, EtaSecond.INSTANCE);
        thetaPair = new MatcherPair(ThetaFirst.INSTANCE, ThetaSecond.INSTANCE);
        iotaPair = new MatcherPair(IotaFirst.INSTANCE, IotaSecond.INSTANCE);
        kappaPair = new MatcherPair(KappaFirst.INSTANCE, KappaSecond.INSTANCE);
        lambdaPair = new MatcherPair(LambdaFirst.INSTANCE, LambdaSecond.INSTANCE);
        muPair = new MatcherPair(MuFirst.INSTANCE, MuSecond.INSTANCE);
        nuPair = new MatcherPair(NuFirst.INSTANCE, NuSecond.INSTANCE);
        xiPair = new MatcherPair(XiFirst.INSTANCE, XiSecond.INSTANCE);
        omicronPair = new MatcherPair(OmicronFirst.INSTANCE, OmicronSecond.INSTANCE);
        // Built but not kept.
        new MatcherPair(PiFirst.INSTANCE, PiSecond.INSTANCE);
        rhoPair = new MatcherPair(RhoFirst.INSTANCE, RhoSecond.INSTANCE);
        // These three fields hold RuleAdapter instead of MatcherPair. The first INSTANCE becomes
        // the Invoker that match calls with a null first argument, and the second becomes the
        // ActionFunction.
        sigmaRule = new RuleAdapter(SigmaFirst.INSTANCE, SigmaSecond.INSTANCE);
        tauRule = new RuleAdapter(TauFirst.INSTANCE, TauSecond.INSTANCE);
        upsilonRule = new RuleAdapter(UpsilonFirst.INSTANCE, UpsilonSecond.INSTANCE);
        phiPair = new MatcherPair(PhiFirst.INSTANCE, PhiSecond.INSTANCE);
        chiPair = new MatcherPair(ChiFirst.INSTANCE, ChiSecond.INSTANCE);
    }
}
