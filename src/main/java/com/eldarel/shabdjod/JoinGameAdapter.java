/*
 * Grid adapter that draws one numbered tile per puzzle and opens GameJoin at the tapped position.
 * Each tile's look depends on its position relative to levelRunning: earlier levels show a tick,
 * the running level gets a highlighted background, and later ones get a not-done background and
 * stay disabled.
 */
package com.eldarel.shabdjod;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class JoinGameAdapter extends ArrayAdapter {

    Context context;
    int levelRunning;
    ArrayList<WordPuzzle> wordPuzzles;

    public JoinGameAdapter(Context c, ArrayList<WordPuzzle> wp,int levelRunningReceived){
        super(c,0,wp);

        this.context = c;
        this.levelRunning = levelRunningReceived;
        wordPuzzles = wp;
    }

    @Override
    public View getView(final int position,View convertView, ViewGroup parent) {

        if(convertView==null){
            LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layoutInflater.inflate(R.layout.list_item_join,parent,false);
        }

        convertView = LayoutInflater.from(context).inflate(R.layout.list_item_join,parent,false);

        //views
        TextView puzNoTv = convertView.findViewById(R.id.list_item_puz_no_tv);
        ImageView lockIv = convertView.findViewById(R.id.lock_iv);
        RelativeLayout relativeLayout = convertView.findViewById(R.id.list_view_rel);
        relativeLayout.setEnabled(false);
        //set values
        if(position<levelRunning){
            lockIv.setImageResource(R.mipmap.tick);
            relativeLayout.setEnabled(true);
        }
        else if(position==levelRunning){
            relativeLayout.setBackgroundResource(R.drawable.list_view_back_runnign);
            relativeLayout.setEnabled(true);
        }
        else{
            relativeLayout.setBackgroundResource(R.drawable.list_view_back_not_done);
        }

        // Labels are one-based, so position 0 shows 1.
        puzNoTv.setText(Integer.toString(position+1));

        // The listener is set on the whole item view. The position passed is the adapter index,
        // which GameJoin receives under Util.POSITION.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The click sound only plays when the adapter is hosted in Home, since
                // playButSound belongs to Home.
                if(context instanceof Home){
                    ((Home)context).playButSound();
                }

                Intent intent = new Intent(context,GameJoin.class);
                intent.putExtra(Util.POSITION,position);
                context.startActivity(intent);
            }
        });

        return convertView;
    }
}
