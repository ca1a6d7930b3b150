// Stand-in for the Speech library (net.gotev.speech): the singleton with nothing to release, as nothing here starts speech.
package net.gotev.speech;

public class Speech {
    private static final Speech INSTANCE = new Speech();

    private Speech() {
    }

    public static Speech getInstance() {
        return INSTANCE;
    }

    public void shutdown() {
    }
}
