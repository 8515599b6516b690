package melroRex.pseSli.poRuntime;

public interface MessageListener {
	void onMessage(String tag, String message);
}
