/*
 * Delivers a QR scan's decoded text on success, or a bare failure signal.
 */
package appframe.scancode;

public interface QRListener {
    void onScanSuccess(CharSequence charSequence);

    void onScanFail();
}
