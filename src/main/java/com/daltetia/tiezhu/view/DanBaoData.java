/*
 * Serializable bundle of matching broker and buyer details (real name, address, mobile and ID card
 * number) plus a bargain, an equipment id and a remark, all strings.
 */
package com.daltetia.tiezhu.view;

import java.io.Serializable;

public class DanBaoData implements Serializable {
    public String brokerRealName;
    public String buyerRealName;
    public String brokerAddress;
    public String buyerAddress;
    public String brokerMobile;
    public String buyerMobile;
    public String brokerIdCardNo;
    public String buyerIdCardNo;
    public String bargain;
    public String equipmentId;
    public String remark;
}
