package com.m4399.framework.database;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  Represents a SQLite where clause statement. Using this
 *  object you can easily append clauses with just their parameters
 *  without worrying about how to properly place AND statements.
 *
 */
public class SqlSelection
{
    public StringBuilder mWhereClause = new StringBuilder( );
    public List<String>  mParameters  = new ArrayList<>( );

    /**
     * Appends a new clause to the existing where clause.
     * The parameters should align with where ever the new clause
     * is placed.
     * @param clause - The clause to append
     * @param parameters - The parameters for the clause.
     */
    public <T> void appendClause( String clause, T... parameters )
    {
        // A null or empty clause is skipped together with its parameters. Example: "a = ?" with
        // "1", then "b = ?" with "2", gives "(a = ?) AND (b = ?)" and ["1", "2"].
        if( !TextUtils.isEmpty( clause ) )
        {
            if( mWhereClause.length( ) != 0 )
            {
                mWhereClause.append( " AND " );
            }
            mWhereClause.append( "(" );
            mWhereClause.append( clause );
            mWhereClause.append( ")" );
            // A String[] passed here is spread into separate parameters. A null array adds none.
            if( parameters != null )
            {
                for( T param : parameters )
                {
                    // A null element throws NullPointerException.
                    mParameters.add( param.toString( ) );
                }
            }
        }
    }

    /**
     * Gets this where clause's parameters.
     * @return The parameters.
     */
    public String[] getParameters( )
    {
        // With no clauses this returns an empty array, and getSelection returns "".
        String[] parameters = new String[mParameters.size( )];
        return mParameters.toArray( parameters );
    }

    /**
     * Gets the where clause
     * @return The where clause
     */
    public String getSelection( )
    {
        return mWhereClause.toString( );
    }
}
