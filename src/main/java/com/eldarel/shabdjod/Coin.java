/*
 * Keeps the coin count in memory, shows it in a TextView and writes it to preferences under
 * "coins" after every change, so each gain or spend is saved at once.
 */
package com.eldarel.shabdjod;

import android.content.SharedPreferences;
import android.widget.TextView;

public class Coin {

    int value;
    TextView tv;
    SharedPreferences sf;

    public Coin(TextView tv, SharedPreferences sf){
        this.tv = tv;
        this.sf = sf;
        value = getValue();
        setValueTv();
    }

    public void addValue(){
        value+=2;
        setValueTv();
    }

    public void decreaseHintValue(){
        value-=10;
        setValueTv();
    }

    public void addValueByAdWatch(){
        value+=20;
        setValueTv();
    }

    public void setValueTv(){
        tv.setText("💎 "+String.valueOf(value));
        tv.setText(""+String.valueOf(value));
        saveValue();
    }

    /**
     * Reads the stored count, which is 0 when nothing has been saved yet.
     */
    public int getValue(){
        return sf.getInt("coins",0);
    }

    public void saveValue(){
        sf.edit().putInt("coins", value).apply();
    }
}
