package com.seltarel.etmcs.service;

import com.seltarel.csfrm.vo.CallResult;
import com.seltarel.etmcs.vo.MakeCardVo;
import com.seltarel.etmcs.vo.SignCardParam;

/**
 * The card reader/writer. Each card call answers a CallResult holding the card as an AnalyzeVo.
 */
public interface IRwDeviceService {

    boolean isRwConnected();

    boolean isCardOnRW();

    CallResult analyze();

    CallResult signCard(SignCardParam param);

    CallResult destroy(MakeCardVo vo);
}
