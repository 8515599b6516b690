/*
 * Refreshable hook whose refresh first calls EngineHostActivity.prepare and then sends a
 * StringDecryptor-produced text through qualParallelAss.sendMessage with an empty second argument.
 */
package solvaVo.inheritanceMeHa.overProgressTe;

import app.buildinfo.StringDecryptor;

import melroRex.pseSli.poRuntime.Refreshable;
import melroRex.pseSli.poRuntime.qualParallelAss;

class StartupLogger implements Refreshable {
    @Override
    public void refresh() {
        EngineHostActivity.prepare();
        String text = StringDecryptor.decryptWithByteKey((byte) -111, new byte[]{}, new byte[]{});
        qualParallelAss.sendMessage(text, "");
    }
}
