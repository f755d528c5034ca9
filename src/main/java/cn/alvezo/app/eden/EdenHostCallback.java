/*
 * Host activity contract that the Eden fragment casts to for navigation requests.
 */
package cn.alvezo.app.eden;

public interface EdenHostCallback {
    void onTurnHome();

    void onBackRequested();
}
