package com.music.ji.mvp.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * An order of the store. Passed between screens as a Serializable extra.
 */
public class OrderEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String serialNo;
    private int status;
    private long createTime;
    private BigDecimal payAmount;
    private List<OrderSpecEntity> specs;
    private Post post;
    private int opPayFlag;
    private int opCancelFlag;
    private int opConfirmFlag;
    private int opRefundFlag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public List<OrderSpecEntity> getSpecs() {
        return specs;
    }

    public void setSpecs(List<OrderSpecEntity> specs) {
        this.specs = specs;
    }

    public Post getPost() {
        return post;
    }

    public int getOpPayFlag() {
        return opPayFlag;
    }

    public int getOpCancelFlag() {
        return opCancelFlag;
    }

    public int getOpConfirmFlag() {
        return opConfirmFlag;
    }

    public int getOpRefundFlag() {
        return opRefundFlag;
    }

    /**
     * Where the order is shipped; createTime is when it was shipped (0 = not yet).
     */
    public static class Post implements Serializable {

        private String realName;
        private String phone;
        private String address;
        private long createTime;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
