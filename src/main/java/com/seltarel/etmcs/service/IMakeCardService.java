package com.seltarel.etmcs.service;

import com.seltarel.etmcs.vo.MakeCardParam;
import com.seltarel.etmcs.vo.MakeCardVo;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * The employee card records.
 */
public interface IMakeCardService {

    /** Rows of the issued card list, in its column order. */
    List<Object[]> getMakeCards(MakeCardParam param);

    /** The latest record of the employee number and logical card number, and of the use state when one is set; empty when none. */
    MakeCardVo getMakeCardsByEmployeeId(MakeCardVo vo);

    /** A record of the employee number, or null. */
    MakeCardVo getEmployeeInfoService(MakeCardVo vo);

    /** How many cards in use the employee number has. */
    int isExistsMakeCard(MakeCardVo vo);

    /** Whether the latest record of the employee number and logical card number is returned. */
    boolean isCardReturned(MakeCardVo vo);

    boolean writeMakeCard(MakeCardVo vo);

    boolean writeReturnCard(MakeCardVo vo);

    boolean editCard(MakeCardVo vo);

    /** Appends the record to the local file, when the database can't be written. */
    File writeLocalFile(MakeCardVo vo) throws IOException;
}
