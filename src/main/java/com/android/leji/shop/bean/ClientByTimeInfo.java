/*
 * Mutable holder for one customer-statistics snapshot: a whole-number customer total and five
 * floating-point figures. Each field has a plain getter and setter that stores or returns the
 * value with no validation or computation, so an unset field reads as 0 or 0.0.
 */
package com.android.leji.shop.bean;

public class ClientByTimeInfo {

    /**
     * The total is the only int here. The other five figures are doubles, so a caller that mixes
     * them in arithmetic gets floating-point results.
     */
    private int consumerTotal;
    private double consumerUnitPrice;
    private double consumerToLeadRate;
    private double day7LeadRate;
    private double day7UnitPriceRate;
    private double newUserNumRate;

    public double getNewUserNumRate() {
        return newUserNumRate;
    }

    public void setNewUserNumRate(double newUserNumRate) {
        this.newUserNumRate = newUserNumRate;
    }

    public double getDay7LeadRate() {
        return day7LeadRate;
    }

    public void setDay7LeadRate(double day7LeadRate) {
        this.day7LeadRate = day7LeadRate;
    }

    public double getDay7UnitPriceRate() {
        return day7UnitPriceRate;
    }

    public void setDay7UnitPriceRate(double day7UnitPriceRate) {
        this.day7UnitPriceRate = day7UnitPriceRate;
    }

    public double getConsumerUnitPrice() {
        return consumerUnitPrice;
    }

    public void setConsumerUnitPrice(double consumerUnitPrice) {
        this.consumerUnitPrice = consumerUnitPrice;
    }

    public int getConsumerTotal() {
        return consumerTotal;
    }

    public void setConsumerTotal(int consumerTotal) {
        this.consumerTotal = consumerTotal;
    }

    public double getConsumerToLeadRate() {
        return consumerToLeadRate;
    }

    public void setConsumerToLeadRate(double consumerToLeadRate) {
        this.consumerToLeadRate = consumerToLeadRate;
    }
}
