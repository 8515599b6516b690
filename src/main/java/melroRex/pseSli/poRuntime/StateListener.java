/*
 * Callbacks for dialog state; ErrorDialogTask calls contextLevel after its dialog attempt.
 */
package melroRex.pseSli.poRuntime;

public interface StateListener {
	void onShown();
	void contextLevel();
	void onHidden();
}
