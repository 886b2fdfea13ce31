// Stand-in for grandroid's GrandroidPresenter: a presenter that holds its view (the contract).
package com.grasea.grandroid.mvp;

public abstract class GrandroidPresenter<C> {
    private C contract;

    public C getContract() {
        return contract;
    }

    public void setContract(C contract) {
        this.contract = contract;
    }
}
