/*
 * Gson model of a weather reply: a list under the key HeWeather6 whose entries each carry a now
 * block with temperature, condition text and condition code. Only getters exist; Gson fills the
 * private fields by reflection.
 */
package com.lanrelin.app.jiangtan.map.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeatherResp {
    @SerializedName("HeWeather6")
    private List<Weather> weatherList;

    public List<Weather> getWeatherList() {
        return weatherList;
    }

    public static class Weather {
        @SerializedName("now")
        private Now now;

        public Now getNow() {
            return now;
        }

        public static class Now {
            @SerializedName("tmp")
            private String tmp;
            @SerializedName("cond_txt")
            private String cond_txt;
            /**
             * Read as an int, while the temperature stays the string the reply carries.
             */
            @SerializedName("cond_code")
            private int cond_code;

            public String getTmp() {
                return tmp;
            }

            public String getCond_txt() {
                return cond_txt;
            }

            public int getCond_code() {
                return cond_code;
            }
        }
    }
}
