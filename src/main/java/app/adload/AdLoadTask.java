package app.adload;

/** An ad load in progress; loading is cleared when its job ends (CallbackLambda case 2). */
public class AdLoadTask {
    public boolean loading;
}
