/*
 * Pairs a StoreSpecsEntity with an int user score, as plain data with no logic; the score defaults
 * to 0 and the spec to null.
 */
package com.music.ji.mvp.model.entity;

public class PrePareEntity {
    private StoreSpecsEntity commoditySpec;
    private int userScore;

    public StoreSpecsEntity getCommoditySpec() {
        return commoditySpec;
    }

    public void setCommoditySpec(StoreSpecsEntity commoditySpec) {
        this.commoditySpec = commoditySpec;
    }

    public int getUserScore() {
        return userScore;
    }

    public void setUserScore(int userScore) {
        this.userScore = userScore;
    }
}
