package com.seltarel.etmcs.util;

import com.seltarel.etmcs.application.Application;
import com.seltarel.etmcs.env.AppConstant;
import com.seltarel.etmcs.exception.CommuException;
import com.seltarel.etmcs.service.IRwDeviceService;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The state of the links the screens check before they touch a card: database, ES, KMS, reader and
 * the card on it.
 */
public class CurrentConnectionStatusUtil {

    private static final int CONNECT_TIMEOUT = 3000;

    public static boolean isDatabaseConnected() {
        return AppConstant.dbcpHelper.checkDBConnect();
    }

    /** False when the ES can't be reached; throws when its address in the settings is not usable. */
    public static boolean isEsCommuConnected() throws CommuException {
        try {
            return isReachable("es");
        } catch (IllegalArgumentException ex) {
            throw new CommuException("ES address is not usable", ex);
        }
    }

    public static boolean isKmsConnected() {
        return isReachable("kms");
    }

    public static boolean isRwConnected(IRwDeviceService rwDeviceService) {
        return rwDeviceService.isRwConnected();
    }

    public static boolean isCardOnRW(IRwDeviceService rwDeviceService) {
        return rwDeviceService.isCardOnRW();
    }

    private static boolean isReachable(String host) {
        Application application = (Application) AppConstant.application;
        InetSocketAddress address = new InetSocketAddress(application.getSetting(host + ".host"),
                Integer.parseInt(application.getSetting(host + ".port")));
        try (Socket socket = new Socket()) {
            socket.connect(address, CONNECT_TIMEOUT);
            return true;
        } catch (IOException ex) {
            return false;
        }
    }
}
